/*
 * Handles each status result of the top ad. It logs the result and passes its status to the
 * fragment's topObserver. It then finishes the host activity when the status ordinal is 4, 6 or 7.
 */
package app.ad.flow3

import app.base.log.LogFactory as Tags
import app.media.model.DialogCallback
import app.ad.nativead.model.AdStatusResult
import support.strings.StringDecoder

class StatusActionObserver(val fragment: AdFragment) : DialogCallback<AdStatusResult<*>?> {
    override fun accept(obj: AdStatusResult<*>?) {
        val logger = Tags.createLogger()
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 45))
        val bytes = byteArrayOf()
        // 逐字节异或还原
        var index = if (bytes.isEmpty()) 0 else 6
        while (index >= 1) {
            val prev = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[prev].toInt()).toByte()
            index = prev
        }
        if (bytes.isNotEmpty()) bytes[0] = (22 xor bytes[0].toInt()).toByte()
        logger.log(builder.append(String(bytes, Charsets.UTF_8)).append(':').append(obj).toString())
        // A null result throws here, so topObserver and the ordinal check run only for a non-null
        // result.
        val result = obj!!
        // topObserver gets the status before the ordinal check, so it sees it even when the
        // activity is then finished.
        fragment.topObserver.accept(result.status)
        // 按 AdStatus 序号处理：这几种状态下关闭页面
        when (result.status.ordinal) {
            4 -> {
                AdFragment.finishHostActivity(fragment)
            }
            6, 7 -> {
                AdFragment.finishHostActivity(fragment)
            }
            else -> {
            }
        }
    }
}
