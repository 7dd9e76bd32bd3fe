package app.util

import app.bootstrap.EventDispatcher

/** Reports [event] with its parameters. */
fun logEvent(event: String, params: Map<String, String?>) = EventDispatcher.logEvent(event, params)
