package app.core.sdk.log.util

import app.image.log.TaggedLogger

/** Logs a (source, message) pair at debug level under the logger's tag. */
fun TaggedLogger.log(source: String, message: String) = log3(source, message)
