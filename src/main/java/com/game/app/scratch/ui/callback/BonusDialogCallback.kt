package com.game.app.scratch.ui.callback

import android.content.DialogInterface
import app.countdown.dialog.RewardDialogFragment
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/**
 * The countdown dialog of a gift bag: its ad opens the reward dialog for [amount], then the card is
 * revealed; closed, the page goes on (and scratches the next card when that is switched on).
 */
class BonusDialogCallback(
    private val fragment: MirorioFragment,
    private val amount: Float,
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.dialogPresenter.loadRewardAd(
                RewardDialogFragment.newInstance(amount),
                fragment.parentFragmentManager,
                RewardDialogFragment::class.java.simpleName,
            ) {
                MirorioFragment.revealResult(fragment)
                fragment.playIntroAnimation()
            }
        } else {
            if (fragment.soundEnabled) {
                fragment.binding.includedBinding.backButton.performClick()
            }
            fragment.playIntroAnimation()
        }
    }
}
