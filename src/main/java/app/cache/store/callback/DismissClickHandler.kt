package app.cache.store.callback

import app.media.model.DialogCallback
import app.ui.listener.OnPopupDismissListener

internal class DismissClickHandler(
    private val okCallback: DialogCallback?,
    private val dismissCallback: DialogCallback?
) : OnPopupDismissListener {

    override fun onDismiss() {
        dismissCallback?.accept(true)
    }

    override fun onDismissStart() {
        okCallback?.accept(true)
    }
}
