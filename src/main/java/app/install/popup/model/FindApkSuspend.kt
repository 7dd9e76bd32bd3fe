package app.install.popup.model

import app.util.StorageScanner

class FindApkSuspend(val scenes: AppInstallPopupScenes, val packageName:String) {
    suspend fun invokeSuspend(): Boolean {
        val found = StorageScanner.scanStorage()
            .firstOrNull { app -> app.versionName == packageName }
        if (found != null) {
            scenes.fragmentRef.set(found)
            // 重新赋值
            val config = scenes.getConfig()
            config.detail = "${found.packageName}${support.strings.StringDecoder.decode(byteArrayOf(), 199)}"
            return true
        } else {
            return false
        }
    }
}
