/*
 * Streams an OkHttp response body into file through the caller's buffer and reports whole-percent
 * progress to progressCallback. Each chunk's length is also written into the shared bytesRead
 * holder, and a failed call is only logged.
 */
package app.camera.image

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import support.strings.StringDecoder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.util.text.codec.bytes.ByteStringDecoder

/**
 * 下载回调类
 */
class DownloadCallback(
    val file: File,
    val buffer: ByteArray,
    val bytesRead: Ref.IntRef,
    val progressCallback: (Int,Boolean) -> Unit?
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        MmkvHolder.getStore().log(
            ByteStringDecoder.decode(byteArrayOf(), 89)
        )
    }
    override fun onResponse(call: Call, response: Response) {
        MmkvHolder.getStore().log(
            ByteStringDecoder.decode(byteArrayOf(), 93)
        )
        val inputStream = response.body?.byteStream()
        val totalBytes = response.body?.contentLength()
        // use closes the file stream when the copy ends, including when a read or write throws.
        FileOutputStream(file).use { outputStream ->
            var totalBytesRead = 0

            // Each read stores its count in bytesRead before the -1 check, so the write below uses
            // this chunk's length.
            while (inputStream?.read(buffer).also { this.bytesRead.element = it ?: 0 } != -1) {
                outputStream.write(buffer, 0, this.bytesRead.element)
                totalBytesRead += this.bytesRead.element

                // For a 1000-byte body, 500 bytes read reports 50 with false, and reaching exactly
                // 1000 reports 100 with true.
                if(totalBytes != null && totalBytesRead == totalBytes.toInt()){
                    MmkvHolder.getStore().log(ByteStringDecoder.decode(byteArrayOf(), 176))
                    progressCallback((totalBytesRead.toFloat() / totalBytes.toFloat() * 100).toInt(), true)
                }else if (totalBytes!! > 0) {
                    progressCallback((totalBytesRead.toFloat() / totalBytes.toFloat() * 100).toInt(), false)
                }
            }
            // without a length (-1) the end of the stream completes the download
            if (totalBytes!! < 0) progressCallback(100, true)

            outputStream.flush()
            MmkvHolder.getStore().log(
                StringDecoder.decode(byteArrayOf(), 139) + totalBytes + ByteStringDecoder.decode(byteArrayOf(), 43) + totalBytesRead
            )
        }
    }
}
