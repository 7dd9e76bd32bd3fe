package app.changebg.ui.edit

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import o0OO0oO.oo0oOo0.oo0oOo0.o000000.oo0oOo0

class TextUpdateObserver<T>(val host: BackgroundEditActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val s = value as String?
        oo0oOo0.ooOOOO0O(oo0oOo0.OOOO(), block = PopupScenesPresenter(this, s, null))
    }
}
