package app.core.ui.flow.scene.page.route.fragment

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.callback.Callback2
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.fragment.layout.FragmentLayout
import app.media.model.DialogCallback
import app.route.FragmentHandler
import app.route.RouteConfig
import app.ad.flow3.AdFragment as PairAdFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** A page with a top and a bottom ad: the ads of the scene's first two steps; the step ends with the top ad. */
class AdFragment(val config: RouteConfig) : FragmentHandler {

    override fun createFragment(config: SceneConfigItem, callback: Callback2): Fragment {
        val path = this.config.toFlowPath()
        val fragment = PairAdFragment()
        fragment.topAdId = path.getStepAdName(1)
        fragment.bottomAdId = path.getStepAdName(2)
        fragment.topObserver = DialogCallback { status ->
            if (status == AdStatus.CLOSE || status == AdStatus.ERROR) {
                callback.onDone()
            }
        }
        return fragment
    }

    override fun bind(layout: FragmentLayout) {
        layout.gravity = Gravity.CENTER
        layout.setBounds(0, 0, 0, 0)
        layout.visible = true
    }
}
