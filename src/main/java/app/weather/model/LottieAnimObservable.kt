/*
 * Wraps an asynchronous Lottie asset load in a single-use Observable. Each subscription gets its
 * own emitter, which is given to the observer as its Disposable and then starts loading the asset
 * named by anim.name through the app context. A loaded composition is sent with onNext followed by
 * onComplete.
 */
package app.weather.model

import app.base.di.AppComponentHolder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class LottieAnimObservable(private val anim: LottieAnim)
    : Observable<LottieComposition>() {
    private inner class LottieAnimEmitter(
            private val observer: Observer<in LottieComposition>
    ) : MainThreadDisposable(), Runnable {

        // emits the loaded composition once, or an error if it is null
        private val loadCallback = LottieListener<LottieComposition> { res ->
            if (res == null) {
                if (!isDisposed) observer.onError(NullPointerException("load null anim"))
            } else {
                if (!isDisposed) {
                    observer.onNext(res)
                    observer.onComplete()
                }
                // Detaches the listener after a successful load so the task no longer calls back
                // into this emitter.
                onDispose()
            }
        }

        private var task: LottieTask<LottieComposition>? = null

        override fun onDispose() {
            // task stays null until run sets it, so disposing before then removes nothing.
            task?.removeListener(loadCallback)
        }

        override fun run() {
            val appComponent = AppComponentHolder.baseAppComponent
            task = LottieCompositionFactory
                    .fromAsset(appComponent.context, anim.name)
                    .addListener(loadCallback)
        }
    }

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        val emitter = LottieAnimEmitter(observer)
        // onSubscribe comes first so the observer holds the Disposable before loading starts.
        observer.onSubscribe(emitter)
        return emitter.run()
    }
}
