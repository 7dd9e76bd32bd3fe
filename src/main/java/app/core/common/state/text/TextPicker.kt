/*
 * Chooses display text for a page entry: its content, otherwise its etag, otherwise an empty
 * string.
 */
package app.core.common.state.text

import app.cache.model.PageEntry
import support.strings.StringDecoder

object TextPicker {
    init {
        StringDecoder.decode(byteArrayOf(), 184)
    }

    fun pickText(entry: PageEntry): String {
        val content = entry.content
        // Empty content counts as missing, so it also falls through to etag.
        return if (content != null && content.length != 0) {
            content
        } else {
            entry.etag ?: ""
        }
    }
}
