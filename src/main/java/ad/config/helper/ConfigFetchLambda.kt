package ad.config.helper

import ad.request.loader.impl.QueryBuilder
import app.media.model.TaggedValue
import app.sdk.bridge.manager.config.SdkConfigManager
import com.vimedia.core.kinetic.config.ADConfig
import support.strings.StringDecoder
import kotlin.coroutines.Continuation

/**
 * Builds the positions from the SDK's [ADConfig], publishes the outcome
 * (code 0 with the data, or code 1 with the error message) and then hands over to [ConfigHelper].
 */
internal suspend fun fetchConfig(): Any? {
    val tag = try {
        val bean: ADConfig = SdkConfigManager.getInstance().adConfig
        val trPositions = ConfigHelper.collectPositions(bean)
        TaggedValue(code = 0, label = StringDecoder.decode(byteArrayOf(), 184), value = trPositions)
    } catch (e: Exception) {
        e.printStackTrace()
        TaggedValue(code = 1, label = e.message,)
    }
    QueryBuilder.getInstance().conditions.post(tag)
    return ConfigHelper.start()
}

/** [fetchConfig] as the task the start launches (its argument is the unused continuation slot). */
class ConfigFetchLambda(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        fetchConfig()
    }
}
