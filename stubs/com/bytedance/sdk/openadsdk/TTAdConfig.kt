// Stand-in for Pangle's TTAdConfig (com.bytedance.sdk.openadsdk): the SDK settings the app builds.
package com.bytedance.sdk.openadsdk

class TTAdConfig private constructor(val appId: String?, val appName: String?, val debug: Boolean) {

    class Builder {
        private var appId: String? = null
        private var appName: String? = null
        private var debug = false

        fun appId(appId: String?) = apply { this.appId = appId }
        fun appName(appName: String?) = apply { this.appName = appName }
        /**
         * This and the following settings down to supportMultiProcess are dropped here, while the
         * real builder keeps them in the config.
         */
        fun useTextureView(use: Boolean) = this
        fun titleBarTheme(theme: Int) = this
        fun allowShowNotify(allow: Boolean) = this
        fun allowShowPageWhenScreenLock(allow: Boolean) = this
        fun debug(debug: Boolean) = apply { this.debug = debug }
        fun directDownloadNetworkType(vararg types: Int) = this
        fun supportMultiProcess(support: Boolean) = this
        fun build() = TTAdConfig(appId, appName, debug)
    }
}
