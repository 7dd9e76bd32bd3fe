/*
 * Normalizes page urls: null, empty or one specific decoded url all map to an empty result; others
 * pass through unchanged.
 */
package app.cache.util

import app.cache.model.PageEntry
import app.common.text.LookupStrings
import java.util.concurrent.atomic.AtomicBoolean
import support.strings.StringDecoder

object PageUtils {
    private val ACTIVATE: AtomicBoolean = AtomicBoolean(true)
    private val COPY: AtomicBoolean = AtomicBoolean(false)

    init {
        // Decoded once when the object is loaded; the result is not kept
        LookupStrings.get(byteArrayOf(), 97)
    }

    fun urlOrEmpty(page: PageEntry): String {
        val url = page.url
        return if (!url.isNullOrEmpty()) {
            // The match against the decoded value is exact and case-sensitive.
            if (url == StringDecoder.decode(byteArrayOf(), 17)) "" else url
        } else ""
    }
}
