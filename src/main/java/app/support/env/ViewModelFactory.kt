package app.support.env

import app.bootstrap.AppBootstrap

/** Whether the app runs in its test environment (a debug run). */
class ViewModelFactory private constructor() {

    fun isEnabled(): Boolean = AppBootstrap.debug

    companion object {
        @JvmStatic
        val instance by lazy { ViewModelFactory() }
    }
}
