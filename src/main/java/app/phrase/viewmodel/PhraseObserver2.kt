/*
 * Pushes each PhraseInfo update into a PhraseFragment's two lists: examples go to a
 * PhraseListAdapter on phraseList, and hints go to a SelectionAdapter on wordList. The fragment
 * stores the adapters in stateHolder and adapter, so later updates reuse them. After the lists
 * refresh, the overlay view is removed and the fragment's job is relaunched.
 */
package app.phrase.viewmodel

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.phrase.model.PhraseInfo
import app.phrase.ui.observer.adapter.PhraseListAdapter
import app.phrase.ui.observer.adapter.SelectionAdapter
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.launch

class PhraseObserver2<T>(fragment: PhraseFragment) : Observer<T> {

    val fragment : PhraseFragment = fragment

    override fun onChanged(t: T) {
        // The unchecked cast requires that the observed source emits PhraseInfo; any other type
        // throws ClassCastException here.
        val data  = t as PhraseInfo
        // Adapters are created on the first update; later updates replace their items
        if (fragment.stateHolder == null) {
            fragment.stateHolder = PhraseListAdapter(data.examples)
            fragment.binding.phraseList.adapter = fragment.stateHolder
        } else {
            fragment.stateHolder!!.items = data.examples
            fragment.stateHolder!!.notifyDataSetChanged()
        }
        if (fragment.adapter == null) {
            fragment.adapter = SelectionAdapter(data.hints)
            fragment.binding.wordList.adapter = fragment.adapter
            // The click listener is attached only when the adapter is created; later updates keep
            // it.
            fragment.adapter?.listener = fragment.ItemClickListener()
        } else {
            fragment.adapter?.items = data.hints
            fragment.adapter?.notifyDataSetChanged()
        }
        fragment.removeOverlayView()
        // The previous job is cancelled before a new one is stored, so each update replaces the
        // last update's job; lifecycleScope also cancels it when the fragment's lifecycle is
        // destroyed.
        fragment.job?.cancel()
        fragment.job = fragment.lifecycleScope.launch { BoundedCache(fragment) }
    }
}
