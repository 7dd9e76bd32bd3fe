// Stand-in for com.bytedance.applog.AppLog: no device registration is made, so the ids are empty.
package com.bytedance.applog

object AppLog {
    @JvmStatic
    fun getUserID(): String = ""

    @JvmStatic
    fun getDid(): String = ""
}
