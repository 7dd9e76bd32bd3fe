package app.framework.ui.core.page.model.base

import androidx.lifecycle.ViewModel

/**
 * Base of the page view models: [release] frees what a model holds when it is cleared.
 */
abstract class CoreViewModel : ViewModel() {

    /** Frees the model's resources; called once when the model is cleared. */
    open fun release() {}

    override fun onCleared() {
        super.onCleared()
        release()
    }
}
