package app.core.ui.flow.scene.page.route.flow2

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.ad.flow2.AdFragment
import app.bootstrap.EventDispatcher
import app.callback.Callback2
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.fragment.layout.FragmentLayout
import app.media.model.DialogCallback
import app.route.FragmentHandler
import app.route.RouteConfig
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** A single-ad page for the scene's own ad unit (its key); the ad's statuses are reported under the scene's name. */
class AdFlow2PageFactory(val config: RouteConfig) : FragmentHandler {

    override fun createFragment(config: SceneConfigItem, callback: Callback2): Fragment {
        val path = this.config.toFlowPath()
        return AdFragment.create(config.key(), DialogCallback<AdStatus?> { status ->
            if (status != null) {
                EventDispatcher.dispatchEvent(this.config.name + ":" + status.name.lowercase(), path.getParam())
            }
            if (status == AdStatus.CLOSE || status == AdStatus.ERROR) {
                callback.onDone()
            }
        })
    }

    override fun bind(layout: FragmentLayout) {
        layout.gravity = Gravity.CENTER
        layout.setBounds(0, 0, 0, 0)
        layout.visible = true
    }
}
