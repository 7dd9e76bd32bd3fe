package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Shakes the view by turning it a few degrees either way. */
class JitterAnimator(lifecycle: Lifecycle, target: View) : BaseAnimator(lifecycle, target) {

    private val animator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(target, View.ROTATION, 0f, -8f, 8f, -8f, 8f, 0f).setDuration(600L)
    }

    override fun getAnimator(): Animator = animator
}
