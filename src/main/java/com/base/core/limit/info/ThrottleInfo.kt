package com.base.core.limit.info

import app.bootstrap.ThrottleManager

/**
 * What the content gates hold, as text: a summary for the log and the message of a held-back request.
 */
object ThrottleInfo {

    @JvmStatic
    fun summary(): String = ThrottleManager.summary()

    @JvmStatic
    fun getSecondKey(): String = "expired: " + ThrottleManager.summary()
}
