/*
 * Wraps an Observable so a LoadingView shows on subscription and hides when the stream ends. The
 * inherited atomic flag records that an error was already reported, so the final hide does not
 * repeat it. The view is held weakly, so once it is collected every callback does nothing.
 */
package com.dn.vi.app.base.arch.gmvp.kt

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import com.app.base.core.ui.widget.loading.LoadingView

class LoadingViewRxDelegate(loadingView: LoadingView) : AtomicBoolean(false) {

    private val ref = WeakReference<LoadingView>(loadingView)

    private val onStart: Consumer<in Disposable> = Consumer<Disposable> {
        ref.get()?.showLoading()
    }

    private val onError : Consumer<in Throwable> = Consumer<Throwable> {
        // Only the first error reaches hideLoading. The flag is never reset, so later streams
        // connected through this delegate also skip the plain hide.
        if (compareAndSet(false, true)) {
            ref.get()?.hideLoading(true, it)
        }
    }

    /**
     * Runs after completion, error or disposal.
     */
    private val onFinally = Action {
        if (!get()) {
            ref.get()?.hideLoading(false, null)
        }
    }

    fun <T : Any> connectObservable(observable: Observable<T>): Observable<T> {
       return observable.doOnSubscribe(onStart).doOnError(onError).doFinally(onFinally)
    }

}
