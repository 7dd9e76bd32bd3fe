/*
 * Extends LoadMoreListener<String, Int>, and through its companion runs a one-time setup that
 * touches Sentinel and decodes several strings, discarding the results.
 */
package app.bridge.impl

import support.strings.StringDecoder
import common.callback.LoadMoreListener
import app.common.text.LookupStrings

interface Session : LoadMoreListener<String, Int> {

    object Sentinel {
        init {
            LookupStrings.decode(byteArrayOf(), 153)
            LookupStrings.decode(byteArrayOf(), 210)
            LookupStrings.decode(byteArrayOf(), 212)
            LookupStrings.decode(byteArrayOf(), 220)
        }
    }

    companion object {
        /**
         * Set once when the companion is initialised; begin() always returns true.
         */
        val begin: Boolean = begin()

        fun begin(): Boolean {
            // 引用 Sentinel 以触发其初始化
            Sentinel
            StringDecoder.decode(byteArrayOf(), 170)
            StringDecoder.decode(byteArrayOf(), 252)
            StringDecoder.decode(byteArrayOf(), 214)
            StringDecoder.decode(byteArrayOf(), 207)
            return true
        }
    }
}
