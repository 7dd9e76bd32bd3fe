/*
 * Serializes the item list with Gson, writes the JSON to the cache file for the given key, and
 * reports the outcome as a Boolean.
 */
package app.cpu.ads

import app.payload.parcel.MediaPayload as NewsItem
import app.cpu.ads.NewsRepositoryImpl as News360Impl
import app.file.util.FileUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

/** 将列表序列化为 JSON 并写入缓存文件 */
class News360WriteCacheCoroutine(
    private val list: List<NewsItem>,
    private val impl: News360Impl,
    private val key: String
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(p1: CoroutineScope): Boolean {
        val json = try {
            Gson().toJson(list)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // If serialization fails, json stays null, so the method returns false and writes no file.
        return json?.run { FileUtils.writeFile(impl.getCacheFile(key).path, this) } ?: false
    }
}
