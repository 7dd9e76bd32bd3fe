package app.cache.store.callback

import app.media.model.DialogCallback
import app.ui.listener.OnPopupDismissListener

internal class DialogCloseHandler(
    private val dismissCallback: DialogCallback?,
    private val cancelCallback: DialogCallback?
) : OnPopupDismissListener {

    override fun onDismiss() {
        cancelCallback?.accept(true)
    }

    override fun onDismissStart() {
        dismissCallback?.accept(true)
    }
}
