/*
 * Serves as a callback taking a download id. A positive numeric id restarts the matching
 * ConfigBundle request; a zero, negative or unparsable id is only logged as a warning. An empty id
 * enqueues a new DownloadManager request for url into the public Downloads folder. The new id is
 * then passed to savePref on tag, and ConfigBundle.checkDownloads runs on the IO dispatcher.
 */
package app.download.action

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import app.util.text.codec.bytes.ByteStringDecoder
import app.core.prefs.savePref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.strings.StringDecoder

class DownloadAction(val url: String, val tag: String) : (String) -> Unit {
    override fun invoke(downloadId: String) {
        if (downloadId.isNotEmpty()) {
            // Unparsable text such as "abc" becomes 0, so it takes the warning branch just like
            // "0" or "-5".
            val idInfo = downloadId.toLongOrNull() ?: 0L
            if (idInfo > 0) {
                val item = ConfigBundle.findRequest(idInfo)
                ConfigBundle.logger.debug("${ByteStringDecoder.decode(byteArrayOf(), 72)}${item}${ByteStringDecoder.decode(byteArrayOf(), 37)}${tag}${StringDecoder.decode(byteArrayOf(), 102)}${url}${ByteStringDecoder.decode(byteArrayOf(), 236)}${downloadId}")
                ConfigBundle.restart(item)
            } else {
                ConfigBundle.logger.warn("${ByteStringDecoder.decode(byteArrayOf(), 80)}${tag}${ByteStringDecoder.decode(byteArrayOf(), 12)}${url}${StringDecoder.decode(byteArrayOf(), 1)}${downloadId}")
            }
        } else {
            val fileName = url.fileNameFromUrl()
            val files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (!files.exists()) files.mkdirs()
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
                .setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
                ).setTitle("${ByteStringDecoder.decode(byteArrayOf(), 6)}${tag}]").setDescription(
                StringDecoder.decode(byteArrayOf(), 136)
            ).setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )
            val enqueue = ConfigBundle.downloadManager().enqueue(request)
            tag.savePref(enqueue.toString())
            val log =
                "${ByteStringDecoder.decode(byteArrayOf(), 116)}${tag}${StringDecoder.decode(byteArrayOf(), 247)}${url}${StringDecoder.decode(byteArrayOf(), 233)}${enqueue}"
            ConfigBundle.logger.info(log)
            // GlobalScope ties this check to no caller lifecycle, so it keeps running after the
            // invoking component is gone.
            GlobalScope.launch(Dispatchers.IO) { ConfigBundle.checkDownloads() }
        }
    }
}

/** Returns the last path segment of the url, cut off at the first '?'. */
fun String.fileNameFromUrl(): String {
    var ls: Int = -1
    var ls0: Int = -1
    for (index in this.indices) {
        val c = this[index]
        if (c == '/') {
            ls = index
        }
        if (c == '?') {
            ls0 = index
            break
        }
    }
    // With no '/', ls stays -1, so the result starts at index 0 and is the whole text up to any
    // '?'.
    return if (ls0 != -1) this.substring(ls + 1, ls0) else this.substring(ls + 1)
}
