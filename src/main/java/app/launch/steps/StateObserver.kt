/*
 * Watches a tagged value for the splash screen. A zero value starts loading a feed ad into the
 * container, with LoadStateHandler handling the status updates; any other value sends -3 and shows
 * the dialog.
 */
package app.launch.steps

import androidx.lifecycle.Observer
import ad.request.loader.impl.FeedAdLoader
import app.media.model.TaggedValue
import app.launch.splash.binding.CloseClickListener
import o000OO0O.oOOoOOOo.oOo00OoO_2

internal class StateObserver<T>(private val presenter: SplashFragment) : Observer<T> {
    override fun onChanged(o: T) {
        val taggedValue = o as TaggedValue<*>
        // Sets the pending timeout task's cancelled flag, if there is a task, before either branch
        // runs; compareAndSet only changes the flag from false to true.
        presenter.timeoutTask?.cancelled?.compareAndSet(false, true)
        
        if (taggedValue.isZero()) {
            val adUnitId = oOo00OoO_2.oOOooOo0(byteArrayOf(), 158)
            FeedAdLoader.getInstance().loadIntoContainer(
                adUnitId,
                (presenter.binding as CloseClickListener).adContainer,
                presenter.viewLifecycleOwner,
                LoadStateHandler<Any?>(presenter)
            )
        } else {
            presenter.getObserver().update(-3)
            presenter.showDialog()
        }
    }
}
