/*
 * Bridges popup dismissal to two optional callbacks, passing true to okCallback when dismissal
 * starts and to dismissCallback when it completes.
 */
package app.cache.store.callback

import app.media.model.DialogCallback
import app.ui.listener.OnPopupDismissListener

internal class DismissClickHandler(
    private val okCallback: DialogCallback<Any?>?,
    private val dismissCallback: DialogCallback<Any?>?
) : OnPopupDismissListener {

    override fun onDismiss() {
        dismissCallback?.accept(true)
    }

    override fun onDismissStart() {
        okCallback?.accept(true)
    }
}
