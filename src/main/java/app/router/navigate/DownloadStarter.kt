/*
 * Implements the WebView download callback by checking the request and passing its url to an
 * IDownloader resolved lazily through ARouter. A missing or empty url, a zero content length and
 * an unavailable downloader each log a warning and end the call, checked in that order. Only a url
 * that passes all three checks is logged and handed to download.
 */
package app.router.navigate

import android.webkit.DownloadListener
import app.base.log.LogFactory as Logger
import com.alibaba.android.arouter.launcher.ARouter
import app.util.text.codec.bytes.ByteStringDecoder
import com.tz.gg.pipe.web.IDownloader
import shared.lazy.core.delegate.LazyFactory
import support.strings.StringDecoder

/**
 * @Description : 处理下载,交给 IDownloader 执行
 *
 */
class DownloadStarter() : DownloadListener {

    /**
     * Resolved once, on first read; the safe cast leaves it null when the navigated object is not
     * an IDownloader.
     */
    private val downloader: IDownloader? by LazyFactory.create {
        ARouter.getInstance()
            .build(
                StringDecoder.decode(
                    byteArrayOf(), 148
                )
            )
            .navigation() as? IDownloader
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            Logger.warn(
                ByteStringDecoder.decode(
                    byteArrayOf(), 128
                )
            )
            return
        }
        // Only exactly zero is rejected, so a negative length such as -1 still reaches the
        // downloader.
        if (contentLength == 0L) {
            Logger.warn(
                StringDecoder.decode(
                    byteArrayOf(), 197
                )
            )
            return
        }
        if (downloader != null) {
            Logger.info(
                StringDecoder.decode(
                    byteArrayOf(),
                    133
                ) + url + "]"
            )
            // The safe call is still needed because a delegated property cannot be smart cast
            // after the null check.
            downloader?.download(url)
        } else {
            Logger.warn(
                ByteStringDecoder.decode(
                    byteArrayOf(), 161
                )
            )
        }
    }
}
