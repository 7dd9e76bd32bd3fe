/*
 * Fragment handler that never produces a fragment. createFragment decodes a string while holding
 * the shared FlowSync lock and then always throws AdsException with code 63. bind only marks the
 * layout visible.
 */
package ui.flow.factory.ads

import androidx.fragment.app.Fragment
import com.tz.gg.pipe.AdsException
import app.callback.Callback2
import app.core.data.remote.config.bean.SceneConfig as AppConfig2
import app.util.text.TextDecoder
import ui.flow.core.FlowSync
import app.route.RouteConfig
import app.route.FragmentHandler
import app.fragment.layout.FragmentLayout
import support.strings.StringDecoder

/**
 * Fragment工厂
 */
class AdsFragmentHandler(config: RouteConfig) : FragmentHandler {
    override fun createFragment(item: AppConfig2.SceneConfigItem, callback: Callback2): Fragment? {
        synchronized(FlowSync.lock) {
            //解码结果未使用
            StringDecoder.decode(byteArrayOf(), 62)
        }
        // This call does not return normally, so callers must be ready to catch AdsException.
        throw AdsException(63, TextDecoder.decode(byteArrayOf(), 50))
    }

    override fun bind(layout: FragmentLayout) {
        layout.visible = true
    }
}
