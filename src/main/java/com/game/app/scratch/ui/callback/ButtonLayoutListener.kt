package com.game.app.scratch.ui.callback

import android.view.View
import app.splash.anim.DimenUtils
import app.splash.anim.addAnimationView
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/** Once the scratch button is laid out, puts the hint animation over it. */
class ButtonLayoutListener(private val fragment: MirorioFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Only the first layout pass is needed
        v.removeOnLayoutChangeListener(this)
        val backButton = fragment.binding.includedBinding.backButton
        val targetX = backButton.width / 2 - DimenUtils.dpToPx(40f).toInt()
        val targetY = DimenUtils.dpToPx(10f).toInt()
        fragment.stateDelegate.addAnimationView(
            fragment.binding.includedBinding.rootLayout,
            backButton,
            targetX,
            targetY,
        )
    }
}
