package app.fingerprint.ui

import android.view.View

/** The card's confirm button: the pop-up goes on (answer 1). */
class PopupResultClickListener(private val fragment: FingerFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val listener = fragment.callback
        fragment.callback = null
        listener?.refresh(fragment, true, 1)
    }
}
