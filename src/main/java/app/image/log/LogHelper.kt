package app.image.log

/** Logs a (source, message) pair through a tagged logger. */
object LogHelper {
    fun log(logger: TaggedLogger, source: String, message: String) = logger.log3(source, message)

    fun d(logger: TaggedLogger, source: String, message: String) = log(logger, source, message)
}
