package app.base.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** View model of the feature screens: drops the observers it registered when it is cleared. */
open class BaseViewModel : app.ui.base.mvvm.BaseViewModel() {

    open fun unregisterObserver() {}

    /** Runs [block] in the view model's scope on [context]. */
    open fun launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(context, block = block)

    override fun release() {
        unregisterObserver()
    }
}
