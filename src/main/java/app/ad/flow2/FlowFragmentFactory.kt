/*
 * Supplies the ad page for a routed scene and lays out the container that holds it. createFragment
 * turns the route config into a flow path, reports an event carrying its parameter, and builds an
 * AdFragment. That fragment's status listener is an AdStatusConsumer, which reports further events
 * for some statuses using the same parameter. bind centers the layout with equal margins on all
 * sides and shows it.
 */
package app.ad.flow2

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.media.model.DialogCallback
import app.base.ui.common.fragment.host.Dimens
import app.callback.Callback2
import app.bootstrap.EventDispatcher
import app.core.data.remote.config.bean.SceneConfig as AppConfig2
import app.route.FragmentHandler
import app.route.RouteConfig
import app.fragment.layout.FragmentLayout
import app.base.log.LogFactory as Tags
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import support.strings.StringDecoder

class FlowFragmentFactory(val config: RouteConfig) : FragmentHandler {

    override fun createFragment(sceneItem: AppConfig2.SceneConfigItem, finishCallback: Callback2): Fragment {
        // The flow path is rebuilt on each call, and its param goes with every event this class
        // sends.
        val flowPath = config.toFlowPath()
        // Sent before the fragment exists, so it fires even if the ad never loads.
        EventDispatcher.dispatchEvent(decodeXor(byteArrayOf(), 19, 162), flowPath.param)
        return AdFragment.create(decodeXor(byteArrayOf(), 8, 66), AdStatusConsumer(flowPath))
    }

    override fun bind(fragmentLayout: FragmentLayout) {
        fragmentLayout.gravity = Gravity.CENTER
        fragmentLayout.setBounds(Dimens.margin(), Dimens.margin(), Dimens.margin(), Dimens.margin())
        fragmentLayout.visible = true
    }

    private class AdStatusConsumer(val flowPath: FlowPath) : DialogCallback<AdStatus?> {
        /**
         * A null status is only logged.
         */
        override fun accept(adStatus: AdStatus?) {
            Tags.createLogger().log(StringDecoder.decode(byteArrayOf(), 3) + adStatus)
            if (adStatus != null) {
                // Reports an event for the AdStatus values at these ordinals.
                when (adStatus.ordinal) {
                    // Compared with AdFragment, ordinal 3 reports an event without closing,
                    // ordinals 4 and 6 both report and close, and ordinal 7 closes with no event.
                    3 -> EventDispatcher.dispatchEvent(decodeXor(byteArrayOf(), 17, 69), flowPath.param)
                    4 -> EventDispatcher.dispatchEvent(decodeXor(byteArrayOf(), 18, 77), flowPath.param)
                    6 -> EventDispatcher.dispatchEvent(decodeXor(byteArrayOf(), 24, 241), flowPath.param)
                    else -> {}
                }
            }
        }
    }

    private companion object {
        init {
            // Decodes an embedded string when the class loads; the result is not used.
            decodeXor(byteArrayOf(), 13, 230)
        }
    }
}
