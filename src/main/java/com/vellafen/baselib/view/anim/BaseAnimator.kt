package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean

/** An animation of one view that ends with its [lifecycle]; [animController] starts and stops it. */
abstract class BaseAnimator(val lifecycle: Lifecycle, val target: View) {

    /** Repeat the animation until stopped. */
    val needRepeatAnim = AtomicBoolean(false)

    val animController = AnimController()

    abstract fun getAnimator(): Animator

    fun stop() = animController.stop(this)
}

/** Runs a [BaseAnimator] and stops it when its lifecycle is destroyed. */
class AnimController : LifecycleEventObserver {

    private var attached: BaseAnimator? = null

    fun attach(animator: BaseAnimator) {
        attached = animator
        animator.lifecycle.addObserver(this)
    }

    fun start(animator: BaseAnimator) {
        val anim = animator.getAnimator()
        if (animator.needRepeatAnim.get() && anim is ValueAnimator) anim.repeatCount = ValueAnimator.INFINITE
        anim.start()
    }

    fun stop(animator: BaseAnimator) {
        animator.getAnimator().cancel()
        animator.lifecycle.removeObserver(this)
        attached = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) attached?.let { stop(it) }
    }
}
