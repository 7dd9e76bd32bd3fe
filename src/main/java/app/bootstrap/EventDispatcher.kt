/*
 * Fans each analytics event out to the registered loggers. Events without parameters go to their
 * log method. Events with parameters go to logEvent, with null values turned into empty strings.
 * Every other entry point routes into one of these two.
 */
package app.bootstrap

import app.navigation.Logger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's analytics facade: every event goes to the registered reporters
 * ([app.analyse.event.EventReporter] registers itself through `GdtAnalyseInit`).
 */
object EventDispatcher {

    /**
     * The copy-on-write list lets events go out while listeners are added, without
     * concurrent-modification errors.
     */
    private val listeners = CopyOnWriteArrayList<Logger>()

    @JvmStatic
    fun addListener(listener: Logger) {
        // Skips a listener that is already in the list (by equals), so it gets each event once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /** An event without parameters. */
    @JvmStatic
    fun log(event: String) {
        listeners.forEach { it.log(event) }
    }

    /** An event with its parameters. */
    @JvmStatic
    fun dispatchEvent(event: String, params: Map<String, String?>) {
        val values = params.mapValues { it.value ?: "" }
        listeners.forEach { it.logEvent(event, values) }
    }

    @JvmStatic
    @JvmOverloads
    fun dispatch(event: String, params: Map<String, String?>? = null) = report(event, params)

    @JvmStatic
    @JvmOverloads
    fun logEvent(event: String, params: Map<String, String?>? = null) = report(event, params)

    @JvmStatic
    fun track(event: String, params: Map<String, String?>) = dispatchEvent(event, params)

    @JvmStatic
    fun logTrackEvent(event: String) = log(event)

    @JvmStatic
    fun report(event: String, params: Map<String, String?>? = null) {
        // A null or empty map counts as no parameters, so the event goes to log.
        if (params.isNullOrEmpty()) log(event) else dispatchEvent(event, params)
    }
}
