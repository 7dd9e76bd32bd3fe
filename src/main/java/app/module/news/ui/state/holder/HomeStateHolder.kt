package app.module.news.ui.state.holder

import androidx.lifecycle.MutableLiveData

/**
 * Holds the home news tab's state; cleared when the home tabs go away.
 */
class HomeStateHolder private constructor() {

    val state = MutableLiveData<Any?>()

    fun update(value: Any?) {
        state.postValue(value)
    }

    companion object {
        private val holder by lazy { HomeStateHolder() }

        @JvmStatic
        fun getInstance(): HomeStateHolder = holder
    }
}
