/*
 * Both functions prefix the message with the source and a space, then send it to one shared logger
 * at info or error level.
 */
package app.crashreport

import app.base.log.LogFactory
import support.strings.StringDecoder

private val logger = LogFactory.getLogger(StringDecoder.decode(byteArrayOf(), 221))

fun logInfo(source: String, message: String) {
    logger.info("$source $message")
}

fun logError(source: String, message: String) {
    logger.error("$source $message")
}
