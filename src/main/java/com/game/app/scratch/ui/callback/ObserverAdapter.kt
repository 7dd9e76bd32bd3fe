package com.game.app.scratch.ui.callback

import androidx.lifecycle.Observer
import animation.tween.AnimationState
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/** Shows each value of the balance tween in the toolbar's wallet. */
class ObserverAdapter(private val fragment: MirorioFragment) : Observer<AnimationState> {
    override fun onChanged(state: AnimationState) {
        if (state.isLabeled) {
            val balance = state.label?.toFloatOrNull() ?: 0f
            fragment.binding.toolbar.setWalletBalance(balance)
        }
    }
}
