/*
 * Provides one shared logger, created once from a decoded name, for tab-related messages.
 */
package app.log

import app.base.log.LogFactory
import support.strings.StringDecoder

object TabLogger {

    @JvmField
    val log = LogFactory.create(StringDecoder.decode(byteArrayOf(), 120))

    val logger: LogFactory.Logger get() = log

    @JvmStatic
    fun log(tab: String, message: String) {
        // Joins the tab label and message with a single space.
        log.log("$tab $message")
    }

}
