package com.game.app.scratch.ui.callback

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/** After the reward dialog: reveals the card and plays the balance tween. */
class RewardDialogCallback(private val fragment: MirorioFragment) : (Int) -> Unit {
    override fun invoke(which: Int) {
        MirorioFragment.revealResult(fragment)
        fragment.playIntroAnimation()
    }
}
