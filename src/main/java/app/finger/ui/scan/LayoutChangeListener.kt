/*
 * Shows the finger overlay on the action button after a layout pass, for the case where bindData
 * ran before the button was laid out. It removes itself first so it acts on only one layout
 * change, and it skips the overlay if the fragment is no longer visible.
 */
package app.finger.ui.scan

import android.view.View
import app.databinding.CloseClickListener

class LayoutChangeListener(
    val fragment: FingerFragment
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
        if (fragment.isVisible) {
            fragment.fingerOverlay = fragment.fingerHelperLazy.value.showFinger(
                (fragment.binding as CloseClickListener).rootLayout,
                (fragment.binding as CloseClickListener).actionButton,
                size = 130f,
            )
        }
    }
}
