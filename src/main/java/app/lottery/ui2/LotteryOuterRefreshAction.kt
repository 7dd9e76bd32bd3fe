/*
 * Function value that ignores its Int argument. On each call it reads the fragment from its owner
 * and then shows the panel animated and plays the spin effect.
 */
package app.lottery.ui2

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryOuterRefreshAction(private val owner: FragmentOwner) : (Int) -> Unit {

    override fun invoke(situation: Int) {
        val fragment = owner.fragment
        LotteryFragment.showPanelAnimated(fragment)
        LotteryFragment.playSpinEffect(fragment)
    }
}
