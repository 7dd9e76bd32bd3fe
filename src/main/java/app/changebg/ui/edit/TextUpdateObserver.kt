/*
 * Passes each observed string, which may be null, to PopupScenesPresenter, launched as a coroutine
 * in a new main-thread scope.
 */
package app.changebg.ui.edit

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TextUpdateObserver<T>(val host: BackgroundEditActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val s = value as String?
        MainScope().launch(block = PopupScenesPresenter(this, s, null))
    }
}
