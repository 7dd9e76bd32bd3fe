package app.changebg.ui.edit

import app.base.log.LogFactory
import app.media.model.DialogCallback
import lib.ui.dialog.common.DialogEvent

/** Notes in the log what became of the gallery opened again after a failed cut-out. */
object GalleryDialogCallback : DialogCallback<DialogEvent> {
    override fun accept(t: DialogEvent) {
        LogFactory.get().i("gallery dialog: " + t.name)
    }
}
