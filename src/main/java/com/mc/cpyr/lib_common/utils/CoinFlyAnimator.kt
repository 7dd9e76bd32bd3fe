package com.mc.cpyr.lib_common.utils

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import app.splash.anim.FlyAnimHelper

/** Flies [count] copies of a coin from one view to another; [onEnd] runs when the first one lands. */
object CoinFlyAnimator {

    fun start(container: ViewGroup, from: View, to: View, count: Int, onEnd: () -> Unit) {
        FlyAnimHelper.startFlyAnimation(container, from, to, count, object : FlyAnimHelper.AnimListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) = onEnd()

            override fun update(progress: Float) {}
        })
    }
}
