/*
 * Creates the ad fragment for a route. It logs a stat with the flow path's param and returns an
 * AdFragment whose AdStatusConsumer uses that same path, so later status changes are logged
 * against it.
 */
package app.flow.fragment

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.ad.flow2.AdFragment
import app.core.data.remote.config.bean.SceneConfig as AppConfig2
import app.callback.Callback2
import app.fragment.layout.FragmentLayout
import app.route.FragmentHandler
import app.route.RouteConfig
import app.util.StatReporter
import o000OO0O.oOOoOOOo.oOo00OoO_2

class FlowFragmentFactory(private val config: RouteConfig) : FragmentHandler {

    override fun createFragment(
        sceneConfig: AppConfig2.SceneConfigItem,
        callback: Callback2
    ): Fragment {
        val path = config.toFlowPath()
        val bs = byteArrayOf()
        // The bytes are XORed pairwise from the end. For an empty array the range runs from -1
        // down to 1 and so is empty.
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (72 xor bs[0].toInt()).toByte()
        StatReporter.logParam(String(bs, Charsets.UTF_8), path.param)
        return AdFragment.create(oOo00OoO_2.oOOooOo0(byteArrayOf(), 125), AdStatusConsumer(path))
    }

    override fun bind(layout: FragmentLayout) {
        // Pins the container to the bottom with zero bounds and makes it visible.
        layout.gravity = Gravity.BOTTOM
        layout.setBounds(0, 0, 0, 0)
        layout.visible = true
    }
}
