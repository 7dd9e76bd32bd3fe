/*
 * Keeps one shared holder whose atomic reference carries the latest status event.
 */
package app.feature.shared.data.repository

import app.feature.shared.model.StatusEvent
import java.util.concurrent.atomic.AtomicReference

/** Holds the latest [StatusEvent] of the app. */
class StateRepository private constructor() {

    val events = AtomicReference<StatusEvent?>()

    companion object {
        // Made on the first call to getInstance.
        private val shared by lazy { StateRepository() }

        @JvmStatic
        fun getInstance(): StateRepository = shared
    }
}
