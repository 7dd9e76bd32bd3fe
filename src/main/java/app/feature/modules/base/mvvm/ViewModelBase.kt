package app.feature.modules.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** The loading states a page shows while its model works. */
sealed class ViewEvent

/** Work has started: the page shows its loading views. */
class LoadNewsAction : ViewEvent()

/** Work failed with [error]. */
class ErrorEvent(val error: Throwable) : ViewEvent()

/** Work has ended without a failure. */
class EmptyEvent : ViewEvent()

/** A model that runs its work in [launch] and reports its state through [events]. */
open class ViewModelBase : BaseViewModel() {

    val events = MutableLiveData<ViewEvent>()

    override fun launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(context) {
            events.postValue(LoadNewsAction())
            try {
                block()
                events.postValue(EmptyEvent())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                events.postValue(ErrorEvent(e))
            }
        }
}
