/*
 * A click handler that reloads the fragment's backgrounds only when the fragment's network-state
 * check returns true.
 */
package app.background.observer

import android.view.View
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class BgMainClickAction(val fragment: BgMainFragment) : Function1<View, Unit> {

    override fun invoke(it: View) {
        if (fragment.updateNetworkState()) {
            fragment.viewModel.loadBackgrounds()
        }
    }

}
