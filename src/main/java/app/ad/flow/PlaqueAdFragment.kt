/*
 * Shows a plaque ad inside a fragment. When the activity is created, it reads the ad key from its
 * arguments and a close flag from the shared Session. It then reports a flow event, stretches the
 * panel to screen width, and after a one-second delay asks FeedAdLoader to load an ad into the
 * frame container. Load statuses are logged and passed to the observer held in listener, and
 * failure or close statuses end the page. Every exit goes through closeHost, which closes the page
 * or finishes the activity and then notifies ActivityLifecycleManager with closeOnFinish. flowPath
 * must be set before onActivityCreated runs to be included in the event.
 */
package app.ad.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.base.log.LogFactory as Tags
import app.bootstrap.EventDispatcher
import app.lifecycle3.ActivityLifecycleManager
import app.navigation.Navigator
import app.ad.ui.databinding.FragmentPlaqueBinding
import app.session.onClickDebounced
import app.media.model.DialogCallback
import ad.request.loader.impl.FeedAdLoader
import app.ui.host.ViewGroupHost
import app.ad.nativead.model.AdStatusResult
import ad.status.AdStatusObserver
import app.ui.view.holder.ImageHolder as AdViewHolder
import app.base.core.codec.bytes.BytesDecoder
import app.common.base.ui.config.screen.AppConfig
import app.base.ui.page.binding.fragment.BaseBindingFragment
import app.base.ui.common.fragment.host.FragmentHost
import app.base.core.ui.page.store.Session
import app.common.text.LookupStrings
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.kl.KL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.text.Charsets
import support.strings.StringDecoder

/**
 * PlaqueAdFragment
 * 功能：Fragment 承载展示层。
 */
class PlaqueAdFragment : BaseBindingFragment<FragmentPlaqueBinding>() {

    // 广告位流程配置
    var flowPath: FlowPath? = null

    // 是否关闭 Activity
    var closeOnFinish: Boolean = false

    // 广告行为监听
    var listener: AdStatusObserver? = null

    // the scene flows hand the observer in under this name
    var statusObserver: AdStatusObserver?
        get() = listener
        set(value) {
            // Both property names share the listener field, so setting either one replaces the
            // observer used by the load callback and the close button.
            listener = value
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPlaqueBinding {
        // The view is inflated unattached (false) so the fragment machinery can add it to the
        // container itself.
        return FragmentPlaqueBinding.inflate(inflater, container, false)
    }
    companion object {
        /**
         * Prefixes every debug line written from the ad status callback.
         */
        @JvmField
        val logTag: String

        /**
         * The arguments key that carries the ad key; ARG_SCENE returns this same value.
         */
        @JvmField
        val argumentKey: String

        // the argument that carries the ad scene
        val ARG_SCENE: String get() = argumentKey

        // Strings are stored XOR-chained and decoded when the class loads
        init {
            val tagBytes = byteArrayOf()
            for (i in tagBytes.size - 1 downTo 1) {
                tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
            }
            if (tagBytes.isNotEmpty()) tagBytes[0] = (130 xor tagBytes[0].toInt()).toByte()
            logTag = String(tagBytes, Charsets.UTF_8)
            val keyBytes = byteArrayOf()
            for (i in keyBytes.size - 1 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            if (keyBytes.isNotEmpty()) keyBytes[0] = (188 xor keyBytes[0].toInt()).toByte()
            argumentKey = String(keyBytes, Charsets.UTF_8)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Resolve ad key from arguments
        val adKey = arguments?.getString(argumentKey)

        // If no ad key, finish
        if (adKey == null) {
            // Without an ad key the page closes at once, and no event, session read or ad request
            // happens.
            closeHost()
            return
        }

        // 读取业务设置
        if (Session.instance == null) {
            // Session is a lazily created singleton, so the read below always has an instance to
            // use.
            Session.instance = Session()
        }
        val settingKey = StringDecoder.decode(byteArrayOf(), 12)
        if (Session.instance == null) {
            Session.instance = Session()
        }
        // A missing or non-Boolean setting leaves closeOnFinish false; this value is later passed
        // to ActivityLifecycleManager from closeHost.
        closeOnFinish = Session.instance!!.read(settingKey) as? Boolean ?: false

        // Report the flow event with the flow parameters
        val eventBytes = byteArrayOf()
        for (i in (if (eventBytes.isEmpty()) IntRange.EMPTY else 24 downTo 1)) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        if (eventBytes.isNotEmpty()) eventBytes[0] = (61 xor eventBytes[0].toInt()).toByte()
        // When flowPath is null or returns no parameters, the event is sent with an empty map.
        EventDispatcher.dispatchEvent(String(eventBytes, Charsets.UTF_8), flowPath?.getParam() ?: emptyMap())

        // Panel width follows the screen width
        val panelView = binding.panel
        val params = panelView.layoutParams
        // The size is only adjusted when the panel already has layout params; otherwise it keeps
        // its inflated size.
        if (params != null) {
            params.width = AppConfig.screenWidth()
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            panelView.layoutParams = params
            panelView.requestLayout()
        }

        // The request starts one second after onActivityCreated, on the main dispatcher within
        // uiScope.
        uiScope.launch (Dispatchers.Main) {
            delay(1000)

            // Container host for ad
            val plaqueContainerHost = ViewGroupHost(binding.frameContainer)

            // The ad is tied to viewLifecycleOwner and rendered into frameContainer through a
            // ViewGroupHost wrapper.
            FeedAdLoader.getInstance().requestAdWithParams(
                adKey,
                plaqueContainerHost,
                viewLifecycleOwner,
                AdViewHolder(),
                callback = DialogCallback { arg ->
                    val event = arg as AdStatusResult<*>
                    val detailBytes = byteArrayOf()
                    BytesDecoder.decodeInPlace(detailBytes, 59)
                    Tags.createLogger().d("$logTag ${String(detailBytes, Charsets.UTF_8)}$event")
                    // Only ordinals 3, 4, 6 and 7 reach the observer; any other status is only
                    // logged by the line above.
                    when (event.status.ordinal) {
                        3 -> {
                            val stateBytes = byteArrayOf()
                            BytesDecoder.decodeInPlace(stateBytes, 108)
                            Tags.createLogger().d("$logTag ${String(stateBytes, Charsets.UTF_8)} ")
                            listener?.showLoadingState()
                        }
                        4 -> {
                            val stateBytes = byteArrayOf()
                            BytesDecoder.decodeInPlace(stateBytes, 109)
                            Tags.createLogger().d("$logTag ${String(stateBytes, Charsets.UTF_8)} ")
                            listener?.onLoaded()
                        }
                        6 -> {
                            val stateBytes = byteArrayOf()
                            BytesDecoder.decodeInPlace(stateBytes, 1)
                            Tags.createLogger().d("$logTag ${String(stateBytes, Charsets.UTF_8)} ")
                            listener?.onFailed()
                            // After a failure the observer is told first, then the page closes.
                            closeHost()
                        }
                        7 -> {
                            val prefix = logTag + LookupStrings.decode(byteArrayOf(), 124)
                            val stateBytes = byteArrayOf()
                            BytesDecoder.decodeInPlace(stateBytes, 190)
                            Tags.createLogger().d("$prefix${String(stateBytes, Charsets.UTF_8)} ")
                            listener?.onClosed()
                            // A close status tells the observer before closing, the same order the
                            // close button uses.
                            closeHost()
                        }
                    }
                }
            )
        }

        // 关闭按钮点击
        binding.closeButton.onClickDebounced {
            // The debounced handler keeps rapid taps from firing onClosed and closeHost
            // repeatedly.
            listener?.onClosed()
            closeHost()
        }
    }

    override fun onAdReady() {
    }

    fun closeHost() {
        // Let the hosting page close the flow, otherwise finish the activity
        val activityHost = this.activity as? FragmentHost
        // A FragmentHost activity closes just this page; any other activity is finished, and
        // nothing happens if the fragment is detached.
        activityHost?.let {
            it.closePage()
        }
        if (activityHost == null) {
            this.activity?.finish()
        }
        val dispatcher = Navigator.resolve<Any>(
            LookupStrings.decode(byteArrayOf(), 208)
        ) as KL?
        if (dispatcher?.isEnabled() ?: true) {
            // The lifecycle manager is notified when no dispatcher is found or when it reports
            // enabled, so a missing dispatcher does not block the notification.
            ActivityLifecycleManager.instance.onAdPageClosed(closeOnFinish)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
