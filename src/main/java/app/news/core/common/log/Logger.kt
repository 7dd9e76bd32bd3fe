package app.news.core.common.log

import app.image.log.TaggedLogger

/** Logs a (source, message) pair through a tagged logger, as the hot list's observers call it. */
object Logger {
    @JvmStatic
    fun log(logger: TaggedLogger, source: String, message: String, error: Throwable?, flags: Int, extra: Any?) =
        logger.log3(source, message, error)
}
