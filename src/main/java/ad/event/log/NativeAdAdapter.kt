/*
 * Turns one native ad's parameters and its NativeData into a NativeAdInfo the app can render, and
 * records whether the ad was shown. loadNativeAd fetches the data from AdManager and uses its
 * media view, or builds a network image or a video player when there is none. For MTG sources it
 * wraps that view in a RelativeLayout, then works out pixel sizes and keeps the result in a soft
 * reference. show marks the ad as shown once, reports the show events and removes this adapter
 * from the pool. destroy detaches the listener, clears the shared NativeData entry and, for
 * sources that need release, sets the status from the shown flag.
 */
package ad.event.log

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaObserver
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import androidx.media2.widget.VideoView

import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData

import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.random.Random

import lib.core.ads.manager.AdManager as ContextProvider
import lib.core.utils.common.AdLog
import app.base.log.LogLevel
import app.ad.nativead.model.NativeAdInfo
import ad.status.AdItem as AdConfig
import ad.event.base.listener.NativeAdListener
import ad.event.base.nativead.BaseNativeAd
import ad.readycache.AdPool as NativeAdPool
import ad.event.source.AdSourceUtils
import ad.event.widget.NetImageView
import lib.core.ads.manager.AdManager
import ad.sdk.manager.NativeAdCache
import app.strings.cipher.StringCipher
import support.strings.StringDecoder
import app.codec.builder.helper.ByteDecoderHelper as StringHelper

class NativeAdAdapter(
    val config: AdConfig,
    val adParam: ADParam
) : BaseNativeAd() {

    companion object {
        const val FLAG_NONE: Int = 0
    }

    /**
     * Held softly so the built info can be reclaimed under memory pressure; a null or collected
     * reference makes loadNativeAd build it again.
     */
    var cachedAdInfo: SoftReference<NativeAdInfo>? = null
    val tag: String = "${StringDecoder.decode(byteArrayOf(), 194)}${config.name}]"
    val adId: Int = adParam.id
    val id get() = adId
    val ecpm: Int = adParam.ecpm
    /**
     * Set once by show and read by destroy to choose the status to apply.
     */
    val shown: AtomicBoolean = AtomicBoolean(false)

    /**
     * The listener and the cache entry for this id are cleared on every call. Dropping
     * cachedAdInfo and changing status happen only when needsRelease is true: a shown ad is marked
     * closed, an unshown one gets lock status 0.
     */
    fun destroy() {
        adListener = null
        val cache = NativeAdCache.getInstance()
        cache.nativeDataMap.put(adParam.id, null)
        if (AdSourceUtils.needsRelease(config)) {
            cachedAdInfo = null
            AdLog.log(LogLevel.DEBUG, tag, StringDecoder.decode(byteArrayOf(), 86) + shown.get())
            if (shown.get()) {
                adParam.setStatusClosed()
            } else {
                adParam.setLockStatus(0)
            }
        }
    }

    override fun getType(): String {
        return config.type
    }

    override fun loadNativeAd(
        context: Context,
        positionName: String,
        lifecycleOwner: LifecycleOwner?,
        listener: NativeAdListener?
    ): NativeAdInfo {
        // On an early return the positionName, lifecycleOwner and listener of this call are
        // ignored while the cached info lives.
        val cached = cachedAdInfo?.get()
        if (cached != null) {
            return cached
        }
        NativeAdCache.getInstance()
        // Throws when AdManager has no data for this param, so callers must be ready for an
        // exception.
        val data: NativeData = AdManager.getInstance().getNativeData(adParam)
            ?: throw Exception(StringDecoder.decode(byteArrayOf(), 228))
        adParam.setPositionName(positionName)
        val id = adParam.id
        val title = data.OOOO() ?: ""
        val desc = data.ooO00oo() ?: ""
        val buttonText = data.oo0oOo0() ?: StringDecoder.decode(byteArrayOf(), 108)
        // Picks a random entry of the image list, falling back to the icon URL and then to an
        // empty string; iconUrl in turn falls back to this image URL.
        val imageUrl: String = data.mImageList?.randomOrNull(Random.Default) ?: data.mIconUrl ?: ""
        val iconUrl: String = data.mIconUrl ?: imageUrl
        val logoBitmap: Bitmap? = data.mLogoBitmap
        // A null or unmatched renderType gives 4. Value 3 selects the video branch below, and 4
        // triggers the size lookup from layout params.
        val renderType = when (data.renderType) {
            null -> 4
            StringCipher.decode(byteArrayOf(), 44) -> 2
            StringDecoder.decode(byteArrayOf(), 146) -> 3
            StringCipher.decode(byteArrayOf(), 70) -> 1
            else -> 4
        }
        // A view is built here only when the data supplies none.
        var mediaView: View? = data.ooO0Oooo()
        if (mediaView == null) {
            AdLog.log(LogLevel.DEBUG, tag, StringDecoder.decode(byteArrayOf(), 147))
            if (renderType != 3) {
                val imageView = NetImageView(context)
                mediaView = imageView
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                imageView.setImageUrl(imageUrl)
            } else {
                // In the video case the same imageUrl string is used as the video URI.
                val videoView = VideoView(context)
                mediaView = videoView
                val metadata = MediaMetadata.Builder()
                    .putString(MediaMetadata.METADATA_KEY_TITLE, "Video")
                    .build()
                val mediaItem = UriMediaItem.Builder(imageUrl.toUri())
                    .setMetadata(metadata)
                    .build()
                val player = MediaPlayer(context)
                videoView.setPlayer(player)
                player.setMediaItem(mediaItem)
                // Start playback once the player is prepared
                player.prepare().addListener(Runnable { player.play() }, Executors.newSingleThreadExecutor())
                // With a null owner no observer is added to the player.
                lifecycleOwner?.lifecycle?.addObserver(MediaObserver(player))
            }
        }
        val adSource: AdSource = AdSourceUtils.toAdSource(adParam.platformName)
        val extraMap: ArrayMap<String, String>? = adParam.extraMap
        val jhSourceName: String = extraMap?.get(StringCipher.decode(byteArrayOf(), 1)) ?: ""
        val jhAdSource: AdSource = AdSourceUtils.toAdSource(jhSourceName)
        val logLevel = LogLevel.DEBUG
        val sourceTag = tag
        val builder = StringBuilder()
        StringHelper.appendDecodedString(byteArrayOf(), 191, builder, jhSourceName)
        AdLog.log(
            logLevel, sourceTag,
            builder.append(StringCipher.decode(byteArrayOf(), 207)).append(jhAdSource)
                .append(StringDecoder.decode(byteArrayOf(), 228)).append(adSource)
                .toString()
        )
        val mtgSource = AdSource.MTG
        val adView: View
        // The media view is used directly unless either the platform source or the extra-map
        // source is MTG.
        if (adSource != mtgSource && jhAdSource != mtgSource) {
            adView = mediaView
        } else {
            // MTG media views are wrapped in a container of their own
            val layout = RelativeLayout(AdManager.getInstance().context)
            adView = layout
            // A view can have only one parent, so its current parent is emptied before the view is
            // added to the new layout.
            val parent = mediaView.parent
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
            layout.addView(mediaView)
        }
        val adInfo = NativeAdInfo(
            id,
            title, desc, adView, renderType, data.mImageList, buttonText, iconUrl, logoBitmap
        )
        // Width and height come from params as dp strings; a missing or unparsable value gives 0.
        val widthText = adParam.params[StringDecoder.decode(byteArrayOf(), 135)] as String?
        val widthDp: Float = widthText?.toFloatOrNull() ?: 0.0f
        val heightText = adParam.params[StringCipher.decode(byteArrayOf(), 113)] as String?
        val heightDp: Float = heightText?.toFloatOrNull() ?: 0.0f
        // Converts dp to pixels with rounding: 320 dp at density 2.0 gives 640.5, which becomes
        // 640. The width goes into position and the height into layoutRes.
        adInfo.position = (Resources.getSystem().displayMetrics.density * widthDp + 0.5f).toInt()
        adInfo.layoutRes = (Resources.getSystem().displayMetrics.density * heightDp + 0.5f).toInt()
        val sizeTag = tag
        val sizeBuilder = StringBuilder()
        StringHelper.appendDecodedInt(byteArrayOf(), 227, sizeBuilder, renderType)
        AdLog.log(
            logLevel, sizeTag,
            sizeBuilder.append(StringCipher.decode(byteArrayOf(), 128)).append(widthDp)
                .append(StringCipher.decode(byteArrayOf(), 107)).append(heightDp).toString()
        )
        if (renderType == 4) {
            // Take the size from the view, or else from the first child with a positive size
            var layoutParams = adView.layoutParams
            // The children are searched only when the view's own params lack a positive width and
            // height and the view is a ViewGroup. The loop stops at the first child with both
            // sizes positive, or at the last child, so layoutParams can end up holding the last
            // child's params even when they are not positive.
            if (!(layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0)
                && adView is ViewGroup
            ) {
                val childCount = adView.childCount
                if (childCount > 0) {
                    var index = 0
                    while (true) {
                        val next = index + 1
                        layoutParams = adView.getChildAt(index).layoutParams
                        if ((layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0)
                            || next >= childCount
                        ) {
                            break
                        }
                        index = next
                    }
                }
            }
            // Any non-null params replace the dp-derived sizes, including zero or negative values
            // such as MATCH_PARENT (-1).
            if (layoutParams != null) {
                AdLog.log(
                    LogLevel.DEBUG, tag,
                    StringDecoder.decode(byteArrayOf(), 213) + layoutParams.width +
                        StringCipher.decode(byteArrayOf(), 252) + layoutParams.height
                )
                adInfo.position = layoutParams.width
                adInfo.layoutRes = layoutParams.height
            }
        }
        // The binder keeps the NativeData and the bridge keeps this call's listener, so both
        // belong to the cached info.
        adInfo.viewBinder = NativeDataBinder(data)
        adInfo.clickListener = NativeAdEventBridge(listener)
        cachedAdInfo = SoftReference(adInfo)
        return adInfo
    }

    /**
     * compareAndSet lets only the first call, even among concurrent ones, report the show and
     * leave the pool; every call returns true.
     */
    override fun show(): Boolean {
        if (shown.compareAndSet(false, true)) {
            AdLog.log(LogLevel.DEBUG, tag, StringDecoder.decode(byteArrayOf(), 181))
            adParam.onSelfShow()
            adParam.onADShow()
            val pool = NativeAdPool.instance
            val position = config.value
            // The pool list is keyed by config.value, and a null or empty list is left alone.
            val list = pool.adMap[position]
            if (!list.isNullOrEmpty()) {
                list.remove(this)
            }
        }
        return true
    }
}
