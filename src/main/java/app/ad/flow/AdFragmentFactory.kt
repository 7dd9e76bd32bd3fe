/*
 * Builds the ad pop-up fragment for a route: the RouteConfig is turned into a flow path whose four
 * step ad names, source, flow key and params are copied into a PopupArgs. Those args reach an
 * AdPFragment through its arguments Bundle, and a DialogCallback on the fragment tells the route
 * callback when the flow is done. bind gives the fragment's layout a height of 1, makes it visible
 * and turns off animation.
 */
package app.ad.flow

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.data.remote.config.bean.SceneConfig as AppConfig2
import app.callback.Callback2
import app.fragment.layout.FragmentLayout
import app.media.model.DialogCallback
import app.popup.flow.PopupArgs
import app.route.FragmentHandler
import app.route.RouteConfig
import com.tz.scenes.impl.ui.ul.style.plaque.AdPFragment
import support.strings.StringDecoder

class AdFragmentFactory(private val config: RouteConfig) : FragmentHandler {

    override fun createFragment(
        sceneConfig: AppConfig2.SceneConfigItem,
        callback: Callback2
    ): Fragment {

        val flowPath = config.toFlowPath()

        val popupArgs = PopupArgs(
            100,
            sceneConfig.isEnabled,
            config.name
        ).apply {
            this.firstStepAd = flowPath.getStepAdName(1)
            this.secondStepAd = flowPath.getStepAdName(2)
            this.thirdStepAd = flowPath.getStepAdName(3)
            this.fourthStepAd = flowPath.getStepAdName(4)
            this.from = flowPath.from
            this.flowKey = flowPath.getFlowKey()
            this.extras = flowPath.param

            this.autoClose = config.enabled
        }

        val dialogCallback = object : DialogCallback<Any?> {
            override fun accept(o: Any?) {
                // The reported value must be an Int; for example 0 or -1 calls onDone, while 1
                // leaves the flow open.
                if ((o as Int) <= 0) {
                    callback.onDone()
                }
            }
        }
        val bundle = Bundle()
        // The Bundle key comes from StringDecoder, so AdPFragment must read the args with the same
        // decoded key.
        bundle.putParcelable(StringDecoder.decode(byteArrayOf(), 167), popupArgs)
        val fragment = AdPFragment()
        fragment.arguments = bundle
        fragment.dialogCallback = dialogCallback
        return fragment
    }

    override fun bind(layout: FragmentLayout) {
        layout.height = 1
        layout.visible = true
        layout.animated = false
    }

}
