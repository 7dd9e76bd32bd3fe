package ad.config.helper

import ad.request.loader.impl.QueryBuilder
import app.media.model.TaggedValue
import app.sdk.bridge.manager.config.SdkConfigManager
import support.strings.StringDecoder
import kotlin.coroutines.Continuation

/**
 * Reads the SDK's strategy config and publishes the outcome
 * (code 0 with the data, or code 1 with the error message).
 */
internal suspend fun storeConfig(){
    val tag = try {
        val config = SdkConfigManager.getInstance().strategyConfig
        val item = ConfigHelper.readConfig(config)
        TaggedValue(code = 0, label = StringDecoder.decode(byteArrayOf(), 184), value = item)
    } catch (e: Exception) {
        e.printStackTrace()
        TaggedValue(code = 1, label = e.message)
    }
    QueryBuilder.getInstance().orderings.post(tag)
}

/** [storeConfig] as the task the start launches (its argument is the unused continuation slot). */
class ConfigStoreLambda(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        storeConfig()
    }
}
