package app.ui.base2

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import core.viewmodel.BaseViewModel

open class ApiViewModel : BaseViewModel()  {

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
