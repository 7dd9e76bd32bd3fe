/*
 * Holds one link's kind, title, URL and label in a data class whose toString puts decoded
 * separator text between the four fields.
 */
package app.ui.text.spans

import app.core.strings.util.LogUtil
import app.security.text.codec.impl.decodeText
import support.strings.StringDecoder

data class LinkInfo(
    val kind: Int,
    val title: String,
    val url: String,
    val label: String
) {

    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(decodeText(byteArrayOf(), 108))
            append(kind)
            append(decodeText(byteArrayOf(), 197))
            append(title)
            append(decodeText(byteArrayOf(), 30))
            append(url)
            append(StringDecoder.decode(byteArrayOf(), 238))
            append(label)
        }
        // The filled builder goes to LogUtil.decodeAndBuild with one more encoded argument, and
        // its result is returned.
        return LogUtil.decodeAndBuild(byteArrayOf(), 221, builder)
    }
}
