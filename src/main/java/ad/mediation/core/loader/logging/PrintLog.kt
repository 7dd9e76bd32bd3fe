package ad.mediation.core.loader.logging

import app.image.log.TaggedLogger

/** Logs a line of the ad loaders, at info level, under the logger's tag. */
fun logMessage(logger: TaggedLogger, tag: String, message: String) = logger.log4(tag, message)

fun TaggedLogger.printLog(tag: String, message: String) = log4(tag, message)

/** Logs at info level under the logger's tag. */
fun TaggedLogger.logInfo(tag: String, message: String) = log4(tag, message)

/** Logs a warning under the logger's tag. */
fun TaggedLogger.logWarn(tag: String, message: String) = log5(tag, message)
