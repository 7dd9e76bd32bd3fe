package app.deeplink.logging

import app.base.log.LogFactory

/** Hands out the scenes' logger. */
object LogProvider {

    fun obtainLogger(): LogFactory.HomeTracker = LogFactory.create()
}
