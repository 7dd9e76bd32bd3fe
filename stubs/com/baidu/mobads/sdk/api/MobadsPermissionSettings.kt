// Stand-in for the Baidu ad SDK's permission switches (device id, app list); it only keeps them.
package com.baidu.mobads.sdk.api

object MobadsPermissionSettings {
    private var readDeviceId = false
    private var readAppList = false

    @JvmStatic
    fun setPermissionReadDeviceID(allowed: Boolean) {
        readDeviceId = allowed
    }

    @JvmStatic
    fun setPermissionAppList(allowed: Boolean) {
        readAppList = allowed
    }
}
