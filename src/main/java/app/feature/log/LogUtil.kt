package app.feature.log

import app.base.log.LogFactory

/**
 * 日志工具
 */
object LogUtil {
    @JvmField
    val logger: LogFactory.Logger = LogFactory.create(oOOOOo0.o000000.ooO0Oooo.oo0oOo0.oo0oOo0.oo0oOo0(byteArrayOf(), 22))

    @JvmStatic
    fun log(tag: String, message: String) {
        logger.log("$tag $message")
    }
}
