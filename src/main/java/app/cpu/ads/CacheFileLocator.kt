/*
 * Maps a URL or config key to a file in a fixed subdirectory of the app cache, named by a hex
 * digest of that string, and lazily builds one download service that serviceHolder also defers to.
 * Because getConfigFile reuses the same mapping, equal strings give the same file.
 */
package app.cpu.ads

import app.file.util.AppHolder
import app.file.util.FileCacheUtils
import app.network.http.FileDownloadService
import app.network.http.NetworkClient
import java.io.File
import support.strings.StringDecoder
import app.common.text.LookupStrings

class CacheFileLocator {
    companion object {
        private val TAG = LookupStrings.decode(byteArrayOf(), 89)

        val instance by lazy { CacheFileLocator() }
    }

    val downloadService: FileDownloadService by lazy {
        NetworkClient.createService(
            StringDecoder.decode(byteArrayOf(), 93),
            FileDownloadService::class.java,
            null
        ) as FileDownloadService
    }

    // The download service and the config file, as the config coroutines reach them
    val serviceHolder: Lazy<FileDownloadService> = lazy { downloadService }

    fun getConfigFile(key: String): File = getCacheFile(key)

    fun getCacheFile(url: String): File {
        val cacheFileName = FileCacheUtils.digestHex(url)
        val cacheDirectory: File = FileCacheUtils.getCacheDirectory(AppHolder.instance.context)
        val directory = File(cacheDirectory, StringDecoder.decode(byteArrayOf(), 126))
        // Only the path is built here; neither the directory nor the file is created.
        return File(directory, cacheFileName)
    }
}
