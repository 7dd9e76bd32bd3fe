/*
 * Carries the handler the tracker calls, copied from a builder once at construction; null means no
 * handler.
 */
package vendor.tracker

import vendor.tracker.internal.handler.TrackerHandler

/** What [vendor.tracker.internal.Tracker] is installed with. */
class TrackerConfig(builder: Builder) {

    val handler: TrackerHandler? = builder.handler

    class Builder {
        var handler: TrackerHandler? = null
    }
}
