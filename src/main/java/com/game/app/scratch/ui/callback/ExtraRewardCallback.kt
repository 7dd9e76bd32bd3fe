package com.game.app.scratch.ui.callback

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/** After the extra reward dialog: reveals the card and plays the balance tween. */
class ExtraRewardCallback(private val fragment: MirorioFragment) : (Int) -> Unit {
    override fun invoke(which: Int) {
        MirorioFragment.revealResult(fragment)
        fragment.playIntroAnimation()
    }
}
