package app.proxy

import app.base.core.util.StringUtils
import app.file.util.AppHolder

/** Whether the device has a connected network. */
object NetworkProbe {
    fun isNetworkUsable(): Boolean = StringUtils.isNetworkAvailable(AppHolder.application)
}
