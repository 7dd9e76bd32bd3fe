/*
 * Observer that refreshes one row of the PhraseFragment's list when an Answer with an index is
 * emitted.
 */
package app.phrase.viewmodel

import androidx.lifecycle.Observer
import app.phrase.model.Answer
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseItemObserver<T>(private val fragment: PhraseFragment) : Observer<T> {

    override fun onChanged(o: T) {
        // The cast throws unless the value is an Answer; a null index or a null stateHolder skips
        // the refresh.
        val pos = (o as Answer).index
        if (pos != null) fragment.stateHolder?.notifyItemChanged(pos.toInt())
    }
}
