/*
 * Animator listener that writes one log entry through the shared logger when an animation starts
 * and ignores repeat, end and cancel events.
 */
package app.anim.fragment

import android.animation.Animator
import app.base.log.LogFactory as FlowLogger
import support.strings.StringDecoder

/**
 * AnimationStartListener
 * 动画监听器 - 动画开始
 */
class AnimationStartListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        FlowLogger.get().log(StringDecoder.decode(byteArrayOf(), 55))
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
}
