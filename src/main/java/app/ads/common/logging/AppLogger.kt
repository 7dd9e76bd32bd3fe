package app.ads.common.logging

import app.base.log.LogFactory
import app.bootstrap.EventDispatcher

/** Debug log and analytics of the ad hooks. */
object AppLogger {
    fun d(tag: String, message: String) = LogFactory.create(tag).d(message)

    /** Reports an analytics event whose one value is [message]. */
    fun logEvent(event: String, message: String) = EventDispatcher.logEvent(event, mapOf(event to message))
}
