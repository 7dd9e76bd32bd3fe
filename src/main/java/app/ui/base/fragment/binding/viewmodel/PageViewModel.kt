package app.ui.base.fragment.binding.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.atomic.AtomicBoolean

/** A page's state: [flag] stays true while the page lives. */
class PageViewModel : ViewModel() {
    val flag = AtomicBoolean(true)

    override fun onCleared() {
        flag.set(false)
    }

    /** Passes while the page's flag is set. */
    class FlagCheck(private val flag: AtomicBoolean) : Predicate<Any> {
        override fun test(t: Any): Boolean = flag.get()
    }

    /** Drops the items that arrive after the page is gone. */
    class FlagTransformer<T : Any>(private val check: Predicate<Any>) : ObservableTransformer<T, T> {
        override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.filter(check)
    }
}
