package ad.mediation.core.loader.logging

import app.image.log.TaggedLogger

/** Logs a line of the ad loaders, at info level, under the logger's tag. */
fun TaggedLogger.printLog(tag: String, message: String) = log4(tag, message)
