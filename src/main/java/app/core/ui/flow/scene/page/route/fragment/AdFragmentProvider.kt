package app.core.ui.flow.scene.page.route.fragment

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.ad.flow2.AdFragment as PageAdFragment
import app.callback.Callback2
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.fragment.layout.FragmentLayout
import app.media.model.DialogCallback
import app.route.FragmentHandler
import app.route.RouteConfig
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** A single-ad page for the ad of the scene's first step; the step ends with the ad. */
class AdFragmentProvider(val config: RouteConfig) : FragmentHandler {

    override fun createFragment(config: SceneConfigItem, callback: Callback2): Fragment {
        val adName = this.config.toFlowPath().getStepAdName(1)
        return PageAdFragment.create(adName, DialogCallback<AdStatus?> { status ->
            if (status == AdStatus.CLOSE || status == AdStatus.ERROR) {
                callback.onDone()
            }
        })
    }

    override fun bind(layout: FragmentLayout) {
        layout.gravity = Gravity.BOTTOM
        layout.setBounds(0, 0, 0, 0)
        layout.visible = true
    }
}
