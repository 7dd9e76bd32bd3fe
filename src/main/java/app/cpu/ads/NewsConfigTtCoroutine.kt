/*
 * Downloads the body at url through the locator's service and returns it as a string, or an empty
 * string after any exception.
 */
package app.cpu.ads

import kotlinx.coroutines.CoroutineScope
import app.cpu.ads.CacheFileLocator as NewsConfigImpl

/** 请求配置内容，出错时返回空字符串 */
class NewsConfigTtCoroutine(private val impl: NewsConfigImpl, private val url: String) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(p1: CoroutineScope): String {
        return try {
            impl.serviceHolder.value.download(url).await().string()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
