/*
 * Shows ads in two ways and reports their progress to a caller's callback as AdStatus values.
 * Inline ads are requested through FeedAdLoader into a wrapped container, and ResultConsumer turns
 * each result into its status. Fullscreen ads check consent first: with consent they report reward
 * and then close at once, and without it they show a dialog whose events flow through
 * DialogEventAdapter into AdEventListener. AdEventListener logs each event to one tracker and then
 * calls the callback with the matching status.
 */
package app.ad.show

import android.view.ViewGroup
import app.base.log.LogFactory
import app.common.text.LookupStrings.lookup
import app.media.model.DialogCallback as ResultListener
import ad.request.loader.impl.FeedAdLoader
import ad.request.loader.impl.QueryBuilder
import app.ui.host.HostWrapper
import app.ad.nativead.model.AdStatusResult
import app.ui.render.Renderer
import ad.dialog.AdDialogFragment.Factory as AdDialogFactory
import ad.dialog.AdDialogFragment.DialogArgs
import app.bootstrap.AppBootstrap
import app.bootstrap.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.experimental.xor
import androidx.lifecycle.LifecycleOwner
import app.ui.view.holder.ImageHolder as DefaultRenderer
import support.strings.StringDecoder.decode
import androidx.fragment.app.FragmentManager

object AdShower {
    /**
     * Returns the object itself, so Java callers reach the singleton through a static getter.
     */
    @JvmStatic
    val instance: AdShower get() = this

    @JvmField
    var requestCounter = 0

    fun showAd(
        scene: String,
        container: ViewGroup,
        lifecycleScope: LifecycleOwner,
        renderer: Renderer = DefaultRenderer(),
        callback: (AdStatus) -> Unit
    ) {
        // The container is wrapped by HostWrapper before the request, and every result is routed
        // through ResultConsumer rather than handed to the caller directly.
        FeedAdLoader.getInstance().requestAdWithParams(scene, HostWrapper.wrap(container), lifecycleScope, renderer, callback = ResultConsumer<AdStatusResult<ad.status.AdRequest>>(callback))
    }

    /**
     * Casts each delivered result to AdStatusResult, so a listener fed any other type throws
     * ClassCastException inside accept.
     */
    class ResultConsumer<T>(private val callback: (AdStatus) -> Unit) : ResultListener<T> {
        override fun accept(statusResult: T) {
            callback((statusResult as AdStatusResult<*>).status)
        }
    }

    fun showFullscreenAd(
        scene: String,
        fragmentManager: FragmentManager,
        callback: (AdStatus) -> Unit
    ) {
        val listener = AdEventListener(callback)
        // Read once so the logging step and the branch below both use the same consent value.
        val isPrivacyGranted = AppBootstrap.isAgreed()

        if (isPrivacyGranted) {
            EventDispatcher.log(decode(byteArrayOf(), 54))
        }

        val item = QueryBuilder.getInstance().find(scene)
        val type = item?.type

        if (isPrivacyGranted) {
            // no dialog: report reward and close right away
            listener.onReward()
            listener.onClose()
        } else {
            val thrid = true
            val second = true
            val htmlTemplate = false
            // The locals are passed in the order scene, second, htmlTemplate, thrid, which differs
            // from the order they are declared above.
            val args = DialogArgs(scene, second, htmlTemplate, thrid)
            val eventListener = DialogEventAdapter(listener)
            val dialog = AdDialogFactory.create(args, eventListener)

            val sb = StringBuilder()
            val byteArray = byteArrayOf()
            // undo the chained xor that hides the tag prefix
            var i = if (byteArray.isEmpty()) 0 else 15
            while (i >= 1) {
                byteArray[i] = byteArray[i] xor byteArray[i - 1]
                i--
            }
            if (byteArray.isNotEmpty()) byteArray[0] = byteArray[0] xor 70.toByte()
            // The tag is the decoded prefix followed by a random number from 1 to 100 inclusive,
            // for example the prefix plus "57", so two dialogs can end up with the same tag.
            val uuid = sb.append(String(byteArray, Charsets.UTF_8)).append((1..100).random()).toString()
            dialog.show(fragmentManager, uuid)
        }
    }

    /**
     * Each handler logs to the same tracker and then invokes the callback once, so a single ad can
     * produce several callbacks in sequence, such as LOAD_SUCCESS, NORMAL and then CLOSE.
     */
    class AdEventListener(private val callback: (AdStatus) -> Unit) : AdListener() {

        override fun onShow() {
            LogFactory.getTracker(decode(byteArrayOf(), 71)).track(lookup(byteArrayOf(), 242))
            callback(AdStatus.NORMAL)
        }

        override fun onReward() {
            LogFactory.getTracker(decode(byteArrayOf(), 71)).track(decode(byteArrayOf(), 26))
            callback(AdStatus.REWARD)
        }

        override fun onClick() {
            LogFactory.getTracker(decode(byteArrayOf(), 71)).track(decode(byteArrayOf(), 14))
            callback(AdStatus.CLICK)
        }

        override fun onClose() {
            LogFactory.getTracker(decode(byteArrayOf(), 71)).track(decode(byteArrayOf(), 179))
            callback(AdStatus.CLOSE)
        }

        override fun onError(message: String) {
            // The error message is appended after the decoded prefix, so the tracker entry carries
            // the failure text while the callback receives only ERROR.
            LogFactory.getTracker(decode(byteArrayOf(), 71)).track(decode(byteArrayOf(), 175) + message)
            callback(AdStatus.ERROR)
        }

        override fun onLoadEnd() {
            LogFactory.getTracker(decode(byteArrayOf(), 71)).track(lookup(byteArrayOf(), 88))
            callback(AdStatus.LOAD_END)
        }

        override fun onLoadSuccess() {
            LogFactory.getTracker(decode(byteArrayOf(), 71)).track(lookup(byteArrayOf(), 187))
            callback(AdStatus.LOAD_SUCCESS)
        }
    }
}
