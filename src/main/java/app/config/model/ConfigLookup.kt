/*
 * Reads entries from the params map that ConfigStore exposes.
 */
package app.config.model

import support.strings.StringDecoder
import lib.text.convert.number.LazyFactory

object ConfigLookup {
    /**
     * A missing key yields an empty string. If LazyFactory returns null for it, the default i (1f)
     * is returned.
     */
    fun getFloat(i: Float = 1f): Float {
        return LazyFactory.parseFloat(getString(StringDecoder.decode(byteArrayOf(), 191))) ?: i
    }

    fun getString(key: String): String {
        return ConfigStore.params?.get(key) ?: ""
    }
}
