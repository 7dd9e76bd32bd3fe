/*
 * Hosts a WbTallaRa view and answers its callbacks through TallaRaListener. onCreate opens the
 * view with a listener that holds both the activity and the same WbTallaRa, so results can be
 * returned into it. Callbacks on the listener close the activity, check whether an ad item exists,
 * and load a splash ad whose status is reported back through returnAdResult. Other callbacks
 * forward analytics events to EventDispatcher, detach the stored container's views, and resize or
 * clear the first WebView inside R.id.sbe. View work is posted through MainThreadPoster instead of
 * being done inline.
 */
package app.tallara

import android.ngctsxjt.jbfctseasy.R
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.libVigame.draw.WbTallaRa
import app.bootstrap.EventDispatcher
import app.play.banner.AdLayoutTask
import app.play.banner.WebViewClearer
import app.base.log.LogFactory
import core.base.app.common.ui.page.FragmentHost
import app.media.model.DialogCallback
import ad.request.loader.impl.FeedAdLoader
import ad.request.loader.impl.QueryBuilder
import app.ad.nativead.model.AdStatusResult
import ad.status.AdItem
import ad.status.AdItemList
import app.codec.builder.helper.ByteDecoderHelper
import app.common.text.LookupStrings
import core.view.support.common.base.cleanup.ViewCleaner
import runtime.task.thread.executor.main.MainThreadPoster
import core.ui.activity.BaseAppActivity as BaseActivity
import support.strings.StringDecoder

class TallaRaActivity() : FragmentHost() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This instance is passed both as the view being opened and to the listener, so
        // loadSplashAd results reach the same object.
        val tallaRa: WbTallaRa = WbTallaRa(this)
        tallaRa.openTallaRa(
            this, false
            , TallaRaListener(
                this,
                tallaRa
            )
        )
    }

    /**
     * Intentionally empty; all setup happens in onCreate through openTallaRa.
     */
    override fun setup() {

    }


    class TallaRaListener(activity: BaseActivity, val draw: WbTallaRa) :
        WbTallaRa.oo0oOo0 {
        /**
         * Nullable, but it is assigned from a non-null constructor argument.
         */
        val activity: BaseActivity? = activity
        /**
         * Consumed by o00oooo, which reads it and then resets it to null.
         */
        var container: ViewGroup? = null
        /**
         * Set by ooO0Oooo to blockId, or to a fallback string when blockId is null or empty.
         */
        var currentUrl: String? = ""

        /**
         * Logs, then finishes the host activity. A null activity skips the finish.
         */
        override fun OOOO() {
            logger.log(
                LookupStrings.decrypt(byteArrayOf(), 31)
            )
            activity?.finish()
        }

        /**
         * 移除视图
         */
        override fun o00oooo(adPosId: String?) {
            logger.log(
                LookupStrings.decrypt(byteArrayOf(), 182) + adPosId + "]"
            )
            // The container is captured and the field cleared before posting. Removal then runs on
            // the main thread against the captured group, and a repeated call posts a task holding
            // null, which does nothing.
            val tmpc: ViewGroup? = container
            container = null
            val removeViewTask: Runnable = RemoveViewsTask(tmpc)
            MainThreadPoster.getInstance().post(removeViewTask)
        }

        /**
         * Returns true only when the first AdItemList from QueryBuilder has an item for this id. A
         * null id is looked up as "", and a missing list gives false.
         */
        override fun o0Oo0oo(adPosId: String?): Boolean {
            logger.log(
                LookupStrings.decrypt(byteArrayOf(), 73) + adPosId + "]"
            )
            val byId: AdItemList? =
                QueryBuilder.getInstance().firstMatch()
            return byId?.findItem((adPosId ?: ""), 0) != null
        }

        /**
         * Calls LogFactory.create on every access. Every log line in this listener goes through
         * this getter.
         */
        val logger: LogFactory.HomeTracker
            get() {
                return LogFactory.create(
                    LookupStrings.decrypt(byteArrayOf(), 180)
                )
            }

        override fun oo0oOo0(adPosId: String?) {
            logger.log(
                LookupStrings.decrypt(byteArrayOf(), 124) + adPosId + ""
            )
            val id: String = adPosId ?: ""
            val byId: AdItemList? =
                QueryBuilder.getInstance().firstMatch()
            val item: AdItem? = byId?.findItem(id, 0)
            // The type stays "" when the list, the item or its type is missing, so returnAdResult
            // never receives null here.
            var type: String? = ""
            val itemType: String? = item?.type
            if (itemType != null) {
                type = itemType
            }
            val splashAdType: String? = type
            FeedAdLoader.getInstance().loadSplashAd(
                id,
                activity!!,
                activity,
                object : DialogCallback<Any?> {
                    override fun accept(value: Any?) {
                        // The loader must deliver an AdStatusResult; any other value throws
                        // ClassCastException.
                        val result = value as AdStatusResult<*>
                        val tracker: LogFactory.HomeTracker = logger
                        val bytes = byteArrayOf()
                        for (i in (if (bytes.isEmpty()) IntRange.EMPTY else 5 downTo 1)) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        if (bytes.isNotEmpty()) bytes[0] = (74 xor bytes[0].toInt()).toByte()
                        tracker.log(
                            StringBuilder().append(String(bytes, Charsets.UTF_8))
                                .append(LookupStrings.decrypt(byteArrayOf(), 121))
                                .append(result).toString()
                        );
                        // Ordinal 6 reports code 0 and ordinal 7 reports code 1, both with the
                        // type and id. For example, id "A" with ordinal 7 calls
                        // returnAdResult(type, 1, "A"). Every other status is only logged.
                        when (result.status.ordinal) {
                            6 -> {
                                draw.returnAdResult(
                                    splashAdType,
                                    0,
                                    id
                                )
                            }

                            7 -> {
                                draw.returnAdResult(
                                    splashAdType,
                                    1,
                                    id
                                )
                            }
                            else -> {}
                        }
                    }
                })
        }

        /**
         * 日志记录
         */
        override fun ooO00oo(event: String?, params: Map<String, String>?) {
            // The event and the parameter count are logged before validation, so rejected events
            // still appear in the log.
            val tracker: LogFactory.HomeTracker = logger
            val builder = StringBuilder()
            ByteDecoderHelper.appendString(byteArrayOf(), 4, builder, event)
            tracker.log(
                builder.append(LookupStrings.decrypt(byteArrayOf(), 5))
                    .append(params?.size).append(')').toString()
            )
            // Null or empty events stop here. Null params are replaced by an empty map before
            // dispatch.
            if (event.isNullOrEmpty()) {
                return
            }
            EventDispatcher.dispatchEvent(event, params ?: mapOf())
        }

        class RemoveViewsTask(private val viewGroup: ViewGroup?) :
            Runnable {
            /**
             * ViewCleaner runs while the children are still attached, then the group is emptied. A
             * null group makes the task a no-op.
             */
            override fun run() {
                if (viewGroup != null) {
                    ViewCleaner.clear(viewGroup)
                    viewGroup.removeAllViews()
                }
            }
        }

        /**
         * Logs the block id and geometry, records the id in currentUrl, then acts on the first
         * WebView child of R.id.sbe. The x and y values are only logged; they are not passed on.
         */
        override fun ooO0Oooo(
            blockId: String?,
            width: Int,
            height: Int,
            x: Int,
            y: Int
        ) {
            val tracker: LogFactory.HomeTracker = logger
            val builder = StringBuilder()
            ByteDecoderHelper.appendString(byteArrayOf(), 187, builder, blockId)
            builder.append(StringDecoder.decode(byteArrayOf(), 252))
            builder.append(width)
            ByteDecoderHelper.appendInt(byteArrayOf(), 249, builder, height)
            ByteDecoderHelper.appendInt(byteArrayOf(), 235, builder, x)
            tracker.log(
                builder.append(StringDecoder.decode(byteArrayOf(), 67))
                    .append(y).append(')').toString()
            )


            // A null or empty blockId is replaced by a fallback string, so currentUrl is always a
            // non-empty value from this method.
            var key: String? = if (blockId.isNullOrEmpty()) null else blockId
            if (key == null) {
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (91 xor bytes[0].toInt()).toByte()
                key = String(bytes, Charsets.UTF_8)
            }
            currentUrl = key


            if (activity != null) {
                val layout: ViewGroup = activity.findViewById<FrameLayout>(
                    R.id.sbe
                )

                // Children are scanned in index order and the first WebView wins. An empty layout,
                // or one without a WebView, gives null and nothing is posted.
                val layoutCOunt: Int = layout.childCount
                var webView = if (layoutCOunt > 0) {
                    (0..layoutCOunt - 1).mapNotNull {
                        layout.getChildAt(it)
                    }.filter {
                        it is WebView
                    }.firstOrNull()
                } else {
                    null
                }
                if (webView != null && webView is WebView) {
                    val webViews = webView as WebView
                    // Only a 0 by 0 size clears the WebView. For example, 0x0 posts
                    // WebViewClearer, while 0x50 or 320x0 posts AdLayoutTask.
                    if (width == 0 && height == 0) {
                        logger.logDebug(
                            LookupStrings.decrypt(byteArrayOf(), 43)
                        )
                        MainThreadPoster.getInstance().post(WebViewClearer(webViews))
                    } else {
                        // AdLayoutTask takes height before width, the reverse of this method's
                        // parameter order.
                        MainThreadPoster.getInstance().post(
                            AdLayoutTask(
                                this,
                                webViews.context,
                                webViews,
                                height,
                                width
                            )
                        )
                    }


                }
            }
        }
    }


}
