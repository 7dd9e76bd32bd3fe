// Stand-in for Pangle's TTAdSdk (com.bytedance.sdk.openadsdk): init keeps the config and reports
// success when an app id is given; nothing is fetched and no ad ever pays.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {

    @JvmStatic
    var config: TTAdConfig? = null
        private set

    private val manager = TTAdManager()

    @JvmStatic
    fun getAdManager(): TTAdManager = manager

    @JvmStatic
    fun init(context: Context, config: TTAdConfig, callback: InitCallback?) {
        this.config = config
        if (config.appId.isNullOrEmpty()) callback?.fail(4000, "no app id") else callback?.success()
    }

    interface InitCallback {
        fun success()
        fun fail(code: Int, msg: String?)
    }
}
