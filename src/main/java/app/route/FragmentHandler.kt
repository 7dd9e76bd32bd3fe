/*
 * Contract for binding a fragment layout and building fragments from scene config entries.
 */
package app.route

import androidx.fragment.app.Fragment
import app.callback.Callback2
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.fragment.layout.FragmentLayout

interface FragmentHandler {

    fun bind(layout: FragmentLayout)

    /**
     * The nullable return lets implementations yield no fragment for a config.
     */
    fun createFragment(config: SceneConfigItem, callback: Callback2): Fragment?
}
