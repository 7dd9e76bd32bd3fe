package app.core.ui.flow.scene.page.route.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import ad.status.AdStatusObserver
import app.ad.flow.PlaqueAdFragment
import app.callback.Callback2
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.fragment.layout.FragmentLayout
import app.route.FragmentHandler
import app.route.RouteConfig

/** A plaque ad page for the scene's ad unit; it ends the scene step when the ad is closed. */
class AdFlowFragment(val config: RouteConfig) : FragmentHandler {

    override fun createFragment(config: SceneConfigItem, callback: Callback2): Fragment {
        val fragment = PlaqueAdFragment()
        fragment.arguments = Bundle().apply { putString(PlaqueAdFragment.ARG_SCENE, config.sceneKey()) }
        fragment.flowPath = this.config.toFlowPath()
        fragment.closeOnFinish = this.config.enabled
        fragment.listener = object : AdStatusObserver() {
            override fun onClosed() {
                callback.onDone()
            }
        }
        return fragment
    }

    override fun bind(layout: FragmentLayout) {
        layout.height = 1
        layout.visible = true
        layout.animated = false
    }
}
