/*
 * Top-level helpers that forward plain log messages, and named events with string data, to
 * EventDispatcher.
 */
package app.util

import app.base.log.LogFactory
import app.bootstrap.EventDispatcher
import o000OO0O.oOOoOOOo.oOo00OoO_2

/**
 * Lazy, so it is created only on first access.
 */
private val logger by lazy { LogFactory.createLogger(oOo00OoO_2.oOOooOo0(byteArrayOf(), 172)) }

fun logMessage(message: String) {
    EventDispatcher.log(message)
}

fun logEvent(eventName: String, data: Map<String, String>) {
    EventDispatcher.dispatchEvent(eventName, data)
}
