package ad.config.helper

import ad.request.loader.impl.QueryBuilder
import app.media.model.TaggedValue
import app.sdk.bridge.manager.config.SdkConfigManager
import support.strings.StringDecoder

/**
 * Reads the SDK's strategy config and publishes the outcome
 * (code 0 with the data, or code 1 with the error message).
 */
internal suspend fun storeConfig(){
    val tag = try {
        val config = SdkConfigManager.getInstance().strategyConfig
        val item = ConfigHelper.readConfig(config)
        TaggedValue(code = 0, message = StringDecoder.decode(byteArrayOf(), 184), data = item)
    } catch (e: Exception) {
        e.printStackTrace()
        TaggedValue(code = 1, message = e.message)
    }
    QueryBuilder.instance.strategies.post(tag)
}
