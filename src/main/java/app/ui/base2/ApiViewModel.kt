/*
 * Adds a launch helper that view models can use to run suspend work in viewModelScope.
 */
package app.ui.base2

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.framework.ui.core.page.model.base.CoreViewModel as BaseViewModel

open class ApiViewModel : BaseViewModel()  {

    /**
     * Any Throwable from the block is caught and its stack trace printed, so it never reaches the
     * caller; the block's result is dropped and only the Job is returned.
     */
    fun <T> launch(block: suspend () -> T): Job {
        return viewModelScope.launch {
            try {
                block ()
            } catch (tr: Throwable) {
                tr.printStackTrace()
            }
        }
    }

}
