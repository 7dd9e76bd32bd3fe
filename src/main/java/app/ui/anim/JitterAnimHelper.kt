/*
 * Builds a jitter animator for the given view and lifecycle. It is set to repeat with no start
 * delay. Its controller then attaches it and starts it, and the running animator is returned.
 */
package app.ui.anim

import android.view.View
import androidx.lifecycle.Lifecycle
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.baselib.view.anim.JitterAnimator

object JitterAnimHelper {
    @JvmStatic
    fun createJitterAnimator(anchorView: View, lifecycle: Lifecycle): BaseAnimator {
        val animator = JitterAnimator(lifecycle, anchorView)
        animator.needRepeatAnim.set(true) // 设置需要重复执行动画
        animator.getAnimator().setStartDelay(0L) // 不延时开始动画
        // 绑定并启动动画
        animator.animController.attach(animator)
        animator.animController.start(animator)
        return animator
    }
}
