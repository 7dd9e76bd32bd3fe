/*
 * Subclasses supply the loader through createLoader and the load gate through canLoad, and
 * createAdView builds them into a ScaledFrameLayout. It picks a renderer by the loader's priority
 * and renders the content into the frame. It moves the content's padding onto the frame and copies
 * position, layoutRes and priority into the frame's design size and state. canLoad runs once the
 * frame is laid out, either at once or from a one-shot layout listener.
 */
package app.ad.view.factory

import ad.display.base.AdEventReporter
import ad.event.log.AdViewHolder
import android.content.Context
import android.view.View
import app.ad.nativead.model.NativeAdInfo
import app.common.strings.encoding.internal.EncodedStrings
import app.ui.render.Renderer
import app.ui.view.ScaledFrameLayout
import androidx.lifecycle.LifecycleOwner
import support.strings.StringDecoder
import app.ui.view.holder.ImageHolder as DefaultRender
import app.ui.view.holder.ImageHolder as Fallback
import java.lang.ref.SoftReference

abstract class AdViewBuilder {

    var viewRef: SoftReference<View>? = null

    abstract val type: String
    /**
     * 创建对应的AdLoader
     */
    abstract fun createLoader(context: Context, adName: String, componentHolder: LifecycleOwner?, reporter: AdEventReporter): NativeAdInfo

    /**
     * 广告是否可以加载
     */
    abstract fun canLoad(): Boolean

    @Throws(Exception::class)
    fun createAdView(adName: String, adContainerHolder: AdViewHolder, idleRender: Renderer?, failedRender: Renderer?, eventReporter: AdEventReporter): View {
        // A holder without a context throws here, and @Throws makes the Exception visible to Java
        // callers.
        val context: Context = adContainerHolder.context ?: throw Exception(StringDecoder.decode(byteArrayOf(), 218))
        val loader = createLoader(context, adName, adContainerHolder.fragmentActivity, eventReporter)
        // Priority 4 uses failedRender and any other value uses idleRender. Both aliases name
        // ImageHolder, so a null renderer falls back to ImageHolder in either branch.
        val finalRender = if (loader.priority == 4) {
            failedRender ?: Fallback()
        } else {
            idleRender ?: DefaultRender()
        }
        val adView = ScaledFrameLayout(context).apply {
            // If no layout has happened yet or one is pending, canLoad waits for the next layout
            // pass. Its Boolean result is ignored in both paths.
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself, so canLoad runs only on the first layout
                        // change.
                        view.removeOnLayoutChangeListener(this)
                        canLoad()
                    }
                })
            } else {
                canLoad()
            }
            val contentView = finalRender.render(context, this, loader)
            // 内容视图的内边距移到外层容器上
            setPadding(
                contentView.paddingStart,
                contentView.paddingTop,
                contentView.paddingEnd,
                contentView.paddingBottom
            )
            // Clearing the content padding keeps the inset from being applied twice.
            contentView.setPadding(0, 0, 0, 0)
            designWidth = loader.position
            designHeight = loader.layoutRes
            state = loader.priority
            scale = 1F
            addView(contentView)
        }
        return adView
    }

    companion object {
        /**
         * Runs once when the class is initialised, and the decoded result is discarded.
         */
        init {
            EncodedStrings.decode(byteArrayOf(), 180)
        }
    }
}
