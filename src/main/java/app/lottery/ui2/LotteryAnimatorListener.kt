package app.lottery.ui2

import android.animation.Animator
import android.view.View
import app.lottery.GlUtils
import app.splash.anim.FlyAnimHelper
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryAnimatorListener(@JvmField val fragment: LotteryFragment) : FlyAnimHelper.AnimListener {
    override fun update(fraction: Float) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        (fragment.binding as GlUtils.LotteryViewHolder).flyImage.visibility = View.INVISIBLE
        if (LotteryFragment.isAutoLottery(fragment)) {
            (fragment.binding as GlUtils.LotteryViewHolder).lotteryPanel.startButton.performClick()
        }
    }
}
