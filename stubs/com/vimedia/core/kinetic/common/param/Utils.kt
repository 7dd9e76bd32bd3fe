// Stand-in for the vimedia SDK's Utils: keeps the debug-log flag and answers the app's identity;
// the SDK's own ids (project, app, channel, licence number) are not configured, and no device
// id is collected (empty).
package com.vimedia.core.kinetic.common.param

import lib.core.ads.manager.AdManager

object Utils {
    var db = 0
        private set

    @JvmStatic
    fun setDB(flag: Int) {
        db = flag
    }

    @JvmStatic fun get_androidid(): String = ""
    @JvmStatic fun get_imei(): String = ""
    @JvmStatic fun get_oaid(): String = ""
    @JvmStatic fun get_prjid(): String = ""
    @JvmStatic fun get_appid(): String = ""
    @JvmStatic fun getChannel(): String = ""
    @JvmStatic fun get_c_lsn(): String = ""

    @JvmStatic
    fun get_package_name(): String = AdManager.getInstance().context.packageName

    @JvmStatic
    fun get_app_ver(): String = AdManager.getInstance().context.let {
        it.packageManager.getPackageInfo(it.packageName, 0).versionName ?: ""
    }
}
