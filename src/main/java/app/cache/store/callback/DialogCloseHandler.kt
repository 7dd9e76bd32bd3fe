package app.cache.store.callback

import app.media.model.DialogCallback
import app.ui.listener.OnPopupDismissListener

internal class DialogCloseHandler(
    private val dismissCallback: DialogCallback<Any?>?,
    private val cancelCallback: DialogCallback<Any?>?
) : OnPopupDismissListener {

    override fun onDismiss() {
        cancelCallback?.accept(true)
    }

    override fun onDismissStart() {
        dismissCallback?.accept(true)
    }
}
