/*
 * Function value that ignores its Int argument. It has the given lottery fragment show its panel
 * animated, then play the spin effect.
 */
package app.lottery.ui2

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryFragmentRefresher(
    private val fragment: LotteryFragment,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        LotteryFragment.showPanelAnimated(fragment)
        LotteryFragment.playSpinEffect(fragment)
    }

}
