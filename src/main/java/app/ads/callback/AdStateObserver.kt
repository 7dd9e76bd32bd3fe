/*
 * Turns each API response holding an AppConfig into an ad load request. When an ad setting is
 * present, it supplies the scene, mode, provider credentials and a level; otherwise a default
 * request is used. The request is then filled with device and app details from Utils and posted on
 * the ProviderManager event stream as a TaggedValue with id 0. Finally, SDK initialization is
 * started, with ResultLogger receiving the outcome.
 */
package app.ads.callback

import app.ads.common.logging.AppLogger
import app.media.model.TaggedValue
import app.ads.core.sdk.manager.AdLoader
import app.ads.core.sdk.manager.ProviderManager
import app.ads.core.sdk.manager.SdkInitializer
import app.base.core.util.Utils
import app.config.model.AppConfig
import app.api.model.ApiResponse as ApiResult
import app.strings.cipher.StringCipher
import androidx.lifecycle.Observer
import app.ads.callback.LazyModuleHolder as RefreshListener
import core.settings.LevelSettings as LevelController
import support.strings.StringDecoder

class AdStateObserver(private val callback: RefreshListener) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // A null response or null data gives null and leads to the default request; data of
        // another type makes the cast throw.
        val adStateInfo: AppConfig? = (o as ApiResult<*>?)?.data as AppConfig?
        var loader: AdLoader.Request? = null
        if (adStateInfo == null) {
            AppLogger.d(
                StringCipher.decode(byteArrayOf(), 193),
                StringCipher.decode(byteArrayOf(), 53)
            )
        } else {
            val response = adStateInfo.adSetting
            if (response == null) {
                AppLogger.d(
                    StringCipher.decode(byteArrayOf(), 154),
                    StringDecoder.decode(byteArrayOf(), 128)
                )
            } else {
                loader = AdLoader.Request(response.scene)
                loader.mode = response.mode
                // The credentials go into the shared ProviderManager singleton before the request
                // is posted below.
                ProviderManager.getInstance().appId = response.appId
                ProviderManager.getInstance().appKey = response.appKey
                ProviderManager.getInstance().placementId = response.placementId
                val flag = response.level
                // 0 and 2 are kept, every other value counts as 1
                val level = when (flag) {
                    0 -> 0
                    2 -> 2
                    else -> 1
                }
                val levelController = LevelController.getInstance()
                // For example, a level of 5 is mapped to 1, and that level's value is then posted
                // to the controller's current holder.
                val value = levelController.getValue(level)
                levelController.current.post(value)
            }
        }
        // This covers both the missing-config and missing-setting branches, so the steps below
        // always have a request.
        if (loader == null) {
            loader = AdLoader.Request(
                StringCipher.decode(byteArrayOf(), 232)
            )
        }
        AppLogger.d(
            StringCipher.decode(byteArrayOf(), 113),
            "${StringDecoder.decode(byteArrayOf(), 40)}$loader"
        )
        val utils = Utils
        loader.deviceId = utils.getDeviceId()
        loader.channel = utils.channel
        loader.appVersion = utils.getAppVersion()
        loader.packageName = utils.getPackageName()
        loader.osVersion = utils.getOsVersion()
        val subscriber = ProviderManager.getInstance().events
        subscriber.post(TaggedValue(0, StringDecoder.decode(byteArrayOf(), 184), loader))
        SdkInitializer.getInstance().initialize(ResultLogger)
    }
}
