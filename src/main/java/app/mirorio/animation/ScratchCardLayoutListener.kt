/*
 * After the view's first layout, detaches itself and registers the header back button with the
 * state delegate as an animation target within the header root.
 */
package app.mirorio.animation

import android.view.View
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import lib.common.util.ConvertUtils

class ScratchCardLayoutListener(
    private val fragment: MirorioFragment,
) : View.OnLayoutChangeListener {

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

        val backButton = fragment.binding.header.backButton
        // X is half the button width minus 40dp, so a 100px-wide button at density 2 gives 50 - 80
        // = -30.
        val targetX = backButton.width / 2 - ConvertUtils.dp2px(fragment.requireActivity(), 40)
        val targetY = ConvertUtils.dp2px(fragment.requireActivity(), 10)
        fragment.stateDelegate.value.addAnimationView(
            fragment.binding.header.rootLayout,
            fragment.binding.header.backButton,
            targetX,
            targetY,
        )
    }
}
