package app.feedback.main.log

import app.base.log.LogFactory

/** Debug log of the loading page. */
object L {
    private val logger = LogFactory.create("L")

    fun d(message: String) = logger.d(message)
}
