/*
 * Logs through one shared logger, joining tag and message with a space. For example, tag "A" and
 * message "b" log "A b". The d method does the same as log.
 */
package app.feature.log

import app.base.log.LogFactory

/**
 * 日志工具
 */
object LogUtil {
    @JvmField
    val logger: LogFactory.Logger = LogFactory.create(support.strings.StringDecoder.decode(byteArrayOf(), 22))

    @JvmStatic
    fun log(tag: String, message: String) {
        logger.log("$tag $message")
    }

    @JvmStatic
    fun d(tag: String, message: String) = log(tag, message)
}
