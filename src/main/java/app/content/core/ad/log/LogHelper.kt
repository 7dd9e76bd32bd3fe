package app.content.core.ad.log

import app.image.log.TaggedLogger

/** Logs a (source, message) pair through a tagged logger, as the content-SDK callbacks and the hot list's observers call it. */
object LogHelper {
    /** The Java form with the optional arguments spelled out; [error] is logged with the message. */
    @JvmStatic
    fun log(logger: TaggedLogger, source: String, message: String, error: Throwable?, mask: Int, marker: Any?) =
        logger.log3(source, message, error)
}
