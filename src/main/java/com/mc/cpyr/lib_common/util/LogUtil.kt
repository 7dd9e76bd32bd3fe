package com.mc.cpyr.lib_common.util

import app.base.log.LogFactory

/** The common module's logger. */
object LogUtil {
    @JvmStatic
    fun logger(): LogFactory.HomeTracker = LogFactory.create()
}
