/*
 * Turns the items of a loaded native content feed into MediaPayload entries and reports the
 * outcome once, through a DialogCallback, as a TaggedValue with a status code. FeedAdListener
 * receives the SDK's load and error callbacks. On a load it passes the list to items, which
 * filters each item, copies its fields and picks an entry type from the item's type string, then
 * delivers status 0 with the entries. An empty load yields status 1, and an error forwards the
 * SDK's error code. Each StatusCallback is bound to one entry and a slot id, and forwards success
 * or failure to the provider that ProviderRegistry holds for that slot.
 */
package app.ad.callback

import android.content.Context
import app.media.model.DialogCallback
import app.media.model.TaggedValue
import app.image.log.TaggedLogger
import app.core.common.module.fragment.FragmentTag
import app.payload.parcel.MediaPayload
import app.payload.parcel.SdkLifecycleCallbacks
import app.payload.parcel.StringPair
import app.core.common.module.fragment.ProviderRegistry
import ad.status.AdRequest
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import app.strings.cipher.StringCipher
import support.strings.StringDecoder
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import shared.lazy.core.delegate.LazyFactory
import java.util.concurrent.atomic.AtomicBoolean

internal object NativeCpuFeed {
    init {
        StringCipher.decode(byteArrayOf(), 48)
    }

    /**
     * A [NativeCPUManager.CPUAdListener] that maps loaded [IBasicCPUData]
     * items to [MediaPayload] entries and completes [callback] at most once.
     * Only the first load or error result is delivered.
     */
    class FeedAdListener(
        private val loader: StringPair,
        private val callback: DialogCallback<TaggedValue<List<MediaPayload>>>,
    ) : NativeCPUManager.CPUAdListener {

        /**
         * onAdLoaded and onAdError share this flag, so whichever claims it first with
         * compareAndSet decides the result. A later call from either path, even on another thread,
         * delivers nothing.
         */
        private val completed = AtomicBoolean(false)

        override fun onAdLoaded(list: List<IBasicCPUData>) {
            // The flag is claimed before the emptiness check, so an empty load still uses up the
            // single result and a later error is not delivered.
            if (!completed.compareAndSet(false, true)) return
            if (list.isEmpty()) {
                // Status 1 carries only a message and no list, which sets an empty load apart from
                // status 0.
                callback.accept(TaggedValue(1, StringDecoder.decode(byteArrayOf(), 118)))
                return
            }
            // items can drop entries, so the result may be shorter than list. For example, three
            // items, one of them of the gated type while the registry is not loaded, give two
            // entries. If every item is dropped, status 0 is still sent with an empty list.
            val items = NativeCpuFeed.items(loader, list)
            TaggedLogger.log(
                FragmentTag.instance,
                StringCipher.decode(byteArrayOf(), 82),
                StringDecoder.decode(byteArrayOf(), 169) + items.size,
            )
            callback.accept(TaggedValue(0, StringDecoder.decode(byteArrayOf(), 184), items))
        }

        override fun onAdError(reason: String?, errorCode: Int) {
            // Logging comes before the completion check, so an error that arrives after a result
            // has been delivered is still logged.
            TaggedLogger.log(
                FragmentTag.instance,
                StringDecoder.decode(byteArrayOf(), 36),
                StringCipher.decode(byteArrayOf(), 63) + reason + StringDecoder.decode(byteArrayOf(), 163) + errorCode,
            )
            if (completed.compareAndSet(false, true)) {
                // A null reason is replaced by a fixed decoded message so the value always has
                // text. The SDK error code is passed through unchanged as the status.
                callback.accept(TaggedValue(errorCode, reason ?: StringDecoder.decode(byteArrayOf(), 166)))
            }
        }

        // The remaining callbacks only log; the result is delivered solely by load/error.
        override fun onLpCustomEventCallBack(
            p0: HashMap<String?, Any?>?,
            p1: NativeCPUManager.DataPostBackListener?,
        ) {
            TaggedLogger.log(
                FragmentTag.instance,
                StringDecoder.decode(byteArrayOf(), 177),
                StringDecoder.decode(byteArrayOf(), 10) + p0,
            )
        }

        override fun onDisLikeAdClick(p0: Int, p1: String?) {
            val tag = StringDecoder.decode(byteArrayOf(), 95)
            val builder = StringBuilder()
            // appendDecoded fills builder first, then the separator and p1 are appended after it,
            // so the logged message keeps that order.
            LogUtil.appendDecoded(byteArrayOf(), 166, builder, p0)
            TaggedLogger.log(
                FragmentTag.instance,
                tag,
                builder.append(StringCipher.decode(byteArrayOf(), 159)).append(p1 as Any?).toString(),
            )
        }

        override fun onVideoDownloadSuccess() {
            TaggedLogger.log(
                FragmentTag.instance,
                StringDecoder.decode(byteArrayOf(), 225),
                StringDecoder.decode(byteArrayOf(), 221),
            )
        }

        override fun onVideoDownloadFailed() {
            TaggedLogger.log(
                FragmentTag.instance,
                StringCipher.decode(byteArrayOf(), 35),
                StringDecoder.decode(byteArrayOf(), 73),
            )
        }

        override fun onExitLp() {
            TaggedLogger.log(
                FragmentTag.instance,
                StringDecoder.decode(byteArrayOf(), 210),
                StringDecoder.decode(byteArrayOf(), 229),
            )
        }
    }

    /**
     * Per-item SDK status callback. On a matching performance notice it reports
     * a failure for type 4 items, and a completion with [item] otherwise, to the
     * provider registered for [slotId].
     */
    class StatusCallback(
        val context: Context,
        private val slotId: String,
        private val item: MediaPayload,
    ) : IBasicCPUData.CpuNativeStatusCB {

        // The provider is looked up only when a callback first needs it.
        private val lazyInvoker: Lazy<SdkLifecycleCallbacks?> =
            LazyFactory.create { ProviderRegistry.instance.getProvider(slotId) as? SdkLifecycleCallbacks }

        override fun onAdDownloadWindowShow() {
            TaggedLogger.log(
                FragmentTag.instance,
                StringCipher.decode(byteArrayOf(), 217),
                StringDecoder.decode(byteArrayOf(), 210),
            )
        }

        override fun onAdStatusChanged(p0: String?, p1: Int) {
            TaggedLogger.log(
                FragmentTag.instance,
                StringCipher.decode(byteArrayOf(), 236),
                StringDecoder.decode(byteArrayOf(), 155) + p0 + StringCipher.decode(byteArrayOf(), 220) + p1,
            )
        }

        /**
         * Only a notice equal to one decoded value triggers a report. Every notice, matching or
         * not, is logged afterwards.
         */
        override fun onNotifyPerformance(p0: String?) {
            if (p0 == StringDecoder.decode(byteArrayOf(), 117)) {
                // 4 is the type that items assigns in its second when branch.
                if (item.type == 4) {
                    // Reading lazyInvoker.value runs the registry lookup the first time. If no
                    // provider is registered, or it is not an SdkLifecycleCallbacks, nothing is
                    // reported. There is no guard, so each repeated matching notice reports again.
                    lazyInvoker.value?.onFail(context, AdRequest(StringDecoder.decode(byteArrayOf(), 67)))
                } else {
                    lazyInvoker.value?.onComplete(context, item)
                }
            }
            TaggedLogger.log(
                FragmentTag.instance,
                StringDecoder.decode(byteArrayOf(), 116),
                StringDecoder.decode(byteArrayOf(), 179) + p0,
            )
        }

        override fun onPermissionShow() {
            TaggedLogger.log(
                FragmentTag.instance,
                StringDecoder.decode(byteArrayOf(), 167),
                StringCipher.decode(byteArrayOf(), 48),
            )
        }

        override fun onPermissionClose() {
            TaggedLogger.log(
                FragmentTag.instance,
                StringDecoder.decode(byteArrayOf(), 219),
                StringCipher.decode(byteArrayOf(), 14),
            )
        }

        override fun onPrivacyClick() {
            TaggedLogger.log(
                FragmentTag.instance,
                StringCipher.decode(byteArrayOf(), 100),
                StringCipher.decode(byteArrayOf(), 242),
            )
        }

        override fun onPrivacyLpClose() {
            TaggedLogger.log(
                FragmentTag.instance,
                StringDecoder.decode(byteArrayOf(), 16),
                StringCipher.decode(byteArrayOf(), 117),
            )
        }
    }

    /**
     * Map the SDK items to [MediaPayload] entries. Items of the gated type are
     * skipped while the registry flag is off; every entry whose type is not 5
     * gets a [NativeAdBinder] tracker.
     */
    private fun items(loader: StringPair, data: List<IBasicCPUData>): List<MediaPayload> =
        data.mapNotNull { item ->
            TaggedLogger.log(
                FragmentTag.instance,
                StringCipher.decode(byteArrayOf(), 193),
                StringCipher.decode(byteArrayOf(), 117) + item.title + StringDecoder.decode(byteArrayOf(), 72) + item.type,
            )
            // The SDK's type string drives both the gate below and the choice of entry type in the
            // when.
            val type = item.type
            // The registry's loaded flag is read for every item at mapping time, so the gated type
            // can be kept or dropped depending on when the load arrives.
            if (type == StringDecoder.decode(byteArrayOf(), 167) && !ProviderRegistry.instance.loaded) return@mapNotNull null
            val entry = MediaPayload()
            entry.label = item.title
            entry.summary = item.desc
            entry.author = item.author
            entry.publishAt = item.updateTime
            entry.clickUrl = item.contentClickUrl
            // The description is a fixed decoded string, not a field of the item.
            entry.description = StringDecoder.decode(byteArrayOf(), 201)
            entry.needDownloadApp = item.isNeedDownloadApp
            entry.logoUrl = item.baiduLogoUrl
            entry.brandName = item.brandName
            item.hotId
            entry.hotWord = item.hotWord
            val image = item.image
            if (image != null) {
                StringCipher.decode(byteArrayOf(), 147) + image
            }
            item.score
            // owner links each entry back to the loader given to FeedAdListener.
            entry.owner = loader
            when (type) {
                StringDecoder.decode(byteArrayOf(), 199) -> {
                    entry.type = 3
                    // This branch always gets a one-element list holding the thumbnail URL, even
                    // when that URL is null.
                    entry.mediaUrls = mutableListOf(item.thumbUrl)
                }
                StringCipher.decode(byteArrayOf(), 65) -> {
                    // imageUrls is preferred unless it is null or empty. Otherwise smallImageUrls
                    // is used, and it may itself be null.
                    entry.mediaUrls = (item.imageUrls?.takeIf { it.isNotEmpty() } ?: item.smallImageUrls)
                    entry.type = 4
                }
                StringDecoder.decode(byteArrayOf(), 125) -> {
                    // No mediaUrls are set here, so the entry keeps whatever MediaPayload starts
                    // with.
                    entry.type = 5
                }
                else -> {
                    // For example, an empty imageUrls with two smallImageUrls gives those two URLs
                    // and type 1. With both lists null, size is 0 and the type is 0.
                    val list = (item.imageUrls?.takeIf { it.isNotEmpty() } ?: item.smallImageUrls)
                    val size = list?.size ?: 0
                    entry.mediaUrls = list
                    entry.type = if (size > 0) 1 else 0
                }
            }
            // Type 5 can only come from the branch above, so that branch alone gets no tracker.
            if (entry.type != 5) {
                entry.tracker = NativeAdBinder(item, entry)
            }
            // Returning the entry keeps it, while the null returned by the gate drops the item
            // from the list.
            entry
        }
}
