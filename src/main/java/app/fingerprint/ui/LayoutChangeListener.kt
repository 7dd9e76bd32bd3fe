/*
 * Waits for the confirm button's next layout, then shows the fragment's finger guide over it once,
 * storing the result in fingerView.
 */
package app.fingerprint.ui

import android.view.View

class LayoutChangeListener(private val fragment: app.fingerprint.ui.FingerFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing the listener first ensures later layouts never add a second guide.
        view.removeOnLayoutChangeListener(this)

        if (fragment.isVisible) {
            fragment.fingerView = fragment.fingerHelper.showFinger(
                fragment.binding.layoutRoot,
                fragment.binding.btnConfirm,
                size = 130f
            )
        }
    }

}
