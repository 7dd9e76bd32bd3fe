/*
 * Observer that writes each emitted value, cast to a nullable String, into the activity's title
 * view.
 */
package app.changebg.ui.edit

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity

class TitleObserver<T>(private val owner: BackgroundEditActivity) : Observer<T> {
    override fun onChanged(it: T) {
        owner.binding.titleView.text = it as String?
    }
}
