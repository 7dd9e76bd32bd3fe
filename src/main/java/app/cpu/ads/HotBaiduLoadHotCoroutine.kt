/*
 * Requests hot data through the CpuAdLoader using the current provider config's url, and returns a
 * code-1 result whenever the config, the url or the reply is missing.
 */
package app.cpu.ads

import cipher.text.TextDecrypter
import app.core.common.module.fragment.ProviderRegistry as NewsManager
import app.media.model.TaggedValue as ApiResult
import app.cpu.ads.CpuAdLoader as HotBaiduImpl
import support.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope

/** 加载热点数据；配置缺失、地址为空或请求无结果时返回失败结果 */
internal class HotBaiduLoadHotCoroutine(private val impl: HotBaiduImpl) : suspend (CoroutineScope) -> ApiResult<*> {
    override suspend fun invoke(p1: CoroutineScope): ApiResult<*> {
        // With no current config, no request is made.
        val config = NewsManager.getInstance().current() ?: return ApiResult<Any?>(1, StringDecoder.decode(byteArrayOf(), 118))
        val url = config.url ?: return ApiResult<Any?>(1, TextDecrypter.decrypt(byteArrayOf(), 224))
        val s = url
        return if (s.isNullOrEmpty()) {
            ApiResult<Any?>(1, StringDecoder.decode(byteArrayOf(), 240))
        } else {
            // A null reply from requestAd falls back to a code-1 result instead of returning null.
            impl.requestAd(1, s, HotBaiduImpl.slotConfig, 19, null) ?: ApiResult<Any?>(1,
                StringDecoder.decode(byteArrayOf(), 27)
            )
        }
    }
}
