/*
 * Wraps a single string key so that equality and hashing depend only on that string, letting
 * instances act as value-style map keys.
 */
package app.ad.nativead.model

import support.strings.StringDecoder

class AdKey {

    val key: String

    constructor(aliasKey: String){
        key = aliasKey
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdKey) return false

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses only key, matching equals.
        return key.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 44) + key + ")"
    }
}
