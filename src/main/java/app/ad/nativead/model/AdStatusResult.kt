/*
 * Pairs an optional value of any type with an AdStatus and a message. Equality and hashing cover
 * all three fields, and toString gives a labelled text form.
 */
package app.ad.nativead.model

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.strings.StringDecoder
import app.common.strings.encoding.internal.EncodedStrings

class AdStatusResult<T>(val value: T?, val status: AdStatus, val message: String) {

    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(byteArrayOf(), 18))
            append(value)
            append(EncodedStrings.decode(byteArrayOf(), 157))
            append(status)
            append(StringDecoder.decode(byteArrayOf(), 126))
            append(message)
            append(")")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdStatusResult<*>) return false

        if (value != other.value) return false
        if (status != other.status) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value contributes 0, so results with null values and equal status and message
        // hash alike; each later field is folded in by multiplying by 31.
        var result = value?.hashCode() ?: 0
        result = 31 * result + status.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }
}
