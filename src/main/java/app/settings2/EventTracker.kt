package app.settings2

import app.bootstrap.EventDispatcher

/**
 * The step the sticker icons and the template tabs take before they hand an event to
 * [app.bootstrap.EventDispatcher]: counts the events so prepared.
 */
object EventTracker {
    @JvmStatic
    var prepared = 0
        private set

    @JvmStatic
    fun prepare() {
        prepared++
    }

    /** Counts a click of a template. */
    @JvmStatic
    fun track() = prepare()

    /** Counts a dialog's close. */
    @JvmStatic
    fun reportClose() = prepare()

    /** Prepares an event and hands it on. */
    @JvmStatic
    fun onEvent(event: String) {
        prepare()
        EventDispatcher.log(event)
    }

    /** Prepares an event with its values and hands it on. */
    @JvmStatic
    fun track(event: String, params: Map<String, String?>) {
        prepare()
        EventDispatcher.track(event, params)
    }
}
