/*
 * When the fly animation ends on the lottery screen, the coin image is hidden. If the fragment is
 * in auto-lottery mode, a click on the spin button is also performed in code, so a spin starts
 * without a user tap.
 */
package app.lottery.ui2

import android.animation.Animator
import android.view.View
import com.mc.cpyr.module_lottery.databinding.FragmentLotteryBinding
import app.splash.anim.FlyAnimHelper
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryAnimatorListener(@JvmField val fragment: LotteryFragment) : FlyAnimHelper.AnimListener {
    override fun update(fraction: Float) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        (fragment.binding as FragmentLotteryBinding).coinImage.visibility = View.INVISIBLE
        if (LotteryFragment.isAutoLottery(fragment)) {
            (fragment.binding as FragmentLotteryBinding).content.spinButton.performClick()
        }
    }
}
