/*
 * Callback pair for a popup's dismissal: one call when dismissal starts and one when it finishes.
 */
package app.ui.listener

interface OnPopupDismissListener {
    fun onDismissStart()

    fun onDismiss()
}
