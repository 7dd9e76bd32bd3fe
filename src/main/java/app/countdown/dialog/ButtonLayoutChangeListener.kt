package app.countdown.dialog

import android.view.View
import app.ui.main.countdown.databinding.PromptDialogBinding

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
        v.removeOnLayoutChangeListener(this)

        val closeButton = (fragment.binding as PromptDialogBinding).closeButton

        val parallel = closeButton.width / 2 -
            o0OO0oO.oo0oOo0.oo0oOo0.o000000.oo0oOo0.oO0o0000(fragment.requireActivity(), 40)
        val vertical = o0OO0oO.oo0oOo0.oo0oOo0.o000000.oo0oOo0.oO0o0000(fragment.requireActivity(), 10)
        fragment.lazyHolder.value.addAnimationView(
            (fragment.binding as PromptDialogBinding).buttonLayout,
            closeButton,
            parallel,
            vertical
        )
    }
}
