/*
 * Wraps a list of AdItem and finds entries by one chosen field.
 */
package ad.status

import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

data class AdItemList(val items: List<AdItem>) {

    /**
     * A type of 1 compares key with the item type, 2 with its value, and any other number with its
     * name; the first match is returned, or null if none.
     */
    fun findItem(key: String, type: Int) : AdItem? {
        return items.find {
            when (type) {
                1    -> it.type == key
                2    -> it.value == key
                else -> it.name == key
            }
        }
    }

    fun containsItem(item: AdItem?): Boolean {
        return item?.type == ByteStringDecoder.decode(byteArrayOf(), 34)
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 221) + items + ")"
    }
}
