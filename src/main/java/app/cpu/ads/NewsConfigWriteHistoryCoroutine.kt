/*
 * Writes non-empty content to the config file for the key and returns the Boolean from
 * FileUtils.writeFile.
 */
package app.cpu.ads

import app.file.util.FileUtils
import kotlinx.coroutines.CoroutineScope
import app.cpu.ads.CacheFileLocator as NewsConfigImpl

/** 内容非空时写入对应的文件 */
class NewsConfigWriteHistoryCoroutine(
    private val content: String?,
    private val impl: NewsConfigImpl,
    private val key: String
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(p1: CoroutineScope): Boolean {
        // Null or empty content returns false without touching the file, so the existing file is
        // left as it is.
        if (content.isNullOrEmpty()) {
            return false
        }
        return impl.getConfigFile(key).run {
            FileUtils.writeFile(path, content)
        }
    }
}
