/*
 * Animates copies of an image flying from one view to another inside a shared container.
 * startFlyAnimations validates the count and starts one animation per copy, each delayed by a
 * further 200 ms. executeSingleAnimation converts both views' window positions into coordinates
 * relative to the root, adds an ImageView at the start position, and drives it with an 800 ms
 * ValueAnimator. Position updates and cleanup go to PositionUpdateListener and
 * ViewRemovingListener. Only the first copy carries the caller's listener, so callbacks fire once
 * per batch.
 */
package app.splash.anim

import android.animation.ValueAnimator
import android.ngctsxjt.jbfctseasy.R
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

/**
 * 功能　: 负责实现视图 A 飞到视图 B 的动画
 *
 * 通过使用 ImageView 作为动画目标，实现了从起点到终点的平滑动画。
 * 使用布局参数调整动画元素的大小，并在动画过程中进行位置调整。
 */
object ViewFlyAnimator {

    /**
     * Runs once, when the object is first accessed.
     */
    init {
        // 类加载时解码一次字符串，结果未使用
        ByteStringDecoder.decode(byteArrayOf(), 228)
    }

    /**
     * 执行视图飞行动画的核心方法
     *
     * 按数量依次启动多个飞行动画
     */
    fun startFlyAnimations(
        root: ViewGroup?, start: View?, end: View,
        viewNum: Int, listener: FlyAnimHelper.AnimListener?
    ) {
        // 检查视图数量是否有效
        if (viewNum <= 0) {
            // A zero or negative count logs a warning and starts nothing.
            Log.w(ByteStringDecoder.decode(byteArrayOf(), 103), StringDecoder.decode(byteArrayOf(), 12) + viewNum)
            return
        }

        // 批量执行动画: 一个接一个依次启动，只有第一份回调 listener
        for (i in 0 until viewNum) {
            // 延时叠加: 0,200,400ms 依次启动
            val delayOffset = i * 200L
            // With viewNum 3 the delays are 0, 200 and 400 ms, so the last copy lands at 400 + 800
            // = 1200 ms.
            executeSingleAnimation(root, start, end, delayOffset, if (i == 0) listener else null)
        }
    }

    /**
     * 执行单个视图的飞行动画
     *
     * 使用计算后的边界信息创建飞行视图
     */
    private fun executeSingleAnimation(
        root: ViewGroup?, start: View?, end: View,
        delay: Long, listener: FlyAnimHelper.AnimListener?
    ) {
        // Without a root or start view there is nowhere to place the flying view, so this copy is
        // skipped.
        if (root == null || start == null) {
            Log.w(
                StringDecoder.decode(byteArrayOf(), 167),
                StringDecoder.decode(byteArrayOf(), 37) + root +
                    ByteStringDecoder.decode(byteArrayOf(), 112) + start +
                    StringDecoder.decode(byteArrayOf(), 173) + end
            )
            return
        }

        // 校验有效参数
        if (delay < 0) {
            // A negative delay is rejected before any view is added.
            Log.w(ByteStringDecoder.decode(byteArrayOf(), 137), StringDecoder.decode(byteArrayOf(), 19) + delay)
            return
        }

        // 步骤1：计算三个视图组件的精确位置信息
        // 三元组边界计算系统：
        // 1) startBounds: 动画起始视图边界
        // 2) endBounds: 动画目标视图边界
        // 3) rootInWindow: 容器窗口偏移量
        val rootLoc = IntArray(2)
        val startLoc = IntArray(2)
        val endLoc = IntArray(2)
        // All three locations are read in window coordinates so they can be compared directly.
        root.getLocationInWindow(rootLoc)
        start.getLocationInWindow(startLoc)
        end.getLocationInWindow(endLoc)

        // Subtracting the root's window position gives root-relative coordinates; a start at (300,
        // 500) under a root at (0, 100) becomes (300, 400).
        val startBounds = FlyAnimHelper.Bounds(
            startLoc[0] - rootLoc[0],
            startLoc[1] - rootLoc[1],
            start.width,
            start.height
        )
        val endBounds = FlyAnimHelper.Bounds(
            endLoc[0] - rootLoc[0],
            endLoc[1] - rootLoc[1],
            end.width,
            end.height
        )

        // 步骤2：创建带精确初始位置的飞行动画视图
        val flyingView = ImageView(root.context)
        flyingView.setImageResource(R.drawable.pfg)
        flyingView.x = startBounds.x.toFloat()
        flyingView.y = startBounds.y.toFloat()
        // The flying view takes the start view's size.
        val flyingViewParams = ViewGroup.LayoutParams(startBounds.width, startBounds.height)
        // Added last, so by default it is drawn after the root's existing children.
        root.addView(flyingView, flyingViewParams)

        // 步骤3：构建动画参数化系统
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 800L
        animator.repeatCount = 0
        animator.interpolator = AccelerateDecelerateInterpolator()
        // onAnimationUpdate回调： 处理动画连续帧更新, 在动画过程中更新视图的位置
        animator.addUpdateListener(PositionUpdateListener(listener, flyingView, startBounds, endBounds))
        // 监听动画的开始和结束事件
        animator.addListener(
            ViewRemovingListener(
                root,
                flyingView,
                listener,
                animator,
                listener
            )
        )


        // 步骤4：设置延时并启动动画
        animator.startDelay = delay
        // ValueAnimator.start needs a Looper thread, so this must be called from the UI thread.
        animator.start()
    }
}
