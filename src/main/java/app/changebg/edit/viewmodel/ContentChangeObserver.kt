/*
 * Wraps a Kotlin callback as a platform ContentObserver, passing each onChange self-change flag to
 * it, dispatched through the given handler.
 */
package app.changebg.edit.viewmodel

import android.database.ContentObserver
import android.os.Handler

class ContentChangeObserver(ocb: (Boolean) -> Unit, handler: Handler?) :
    ContentObserver(handler) {

    private val contentChangeCompleteBlock = ocb

    override fun onChange(selfChange: Boolean) {
        contentChangeCompleteBlock.invoke(selfChange)
    }

}
