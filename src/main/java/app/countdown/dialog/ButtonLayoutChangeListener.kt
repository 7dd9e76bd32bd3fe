/*
 * Waits for the first layout pass of the view it is attached to. It then detaches itself and
 * passes the prompt binding's button layout, close button and two offsets to addAnimationView on
 * the fragment's lazyHolder value.
 */
package app.countdown.dialog

import android.view.View
import app.countdown.databinding.PromptDialogBinding
import app.splash.anim.addAnimationView
import kit.ui.size.ext.dp

class ButtonLayoutChangeListener(

    val fragment: GoldRewardDialog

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
        oldBottom: Int
    ) {
        // Removing the listener first means the work runs only once, not on every later layout.
        v.removeOnLayoutChangeListener(this)

        val closeButton = (fragment.binding as PromptDialogBinding).closeButton

        // This is half the close button's width minus dp(40). The width is known only after
        // layout.
        val parallel = closeButton.width / 2 -
            fragment.requireActivity().dp(40)
        val vertical = fragment.requireActivity().dp(10)
        fragment.lazyHolder.value.addAnimationView(
            (fragment.binding as PromptDialogBinding).buttonLayout,
            closeButton,
            parallel,
            vertical
        )
    }
}
