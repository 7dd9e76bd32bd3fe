/*
 * Immutable pair of Ints with value equality, a combined hash and a text form built from decoded
 * labels.
 */
package app.bridge.impl

import support.strings.StringDecoder
import app.codec.builder.helper.ByteDecoderHelper

class IntPair(val first: Int, val second: Int) {

    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is IntPair)
                && (first == other.first) && (second == other.second)
    }

    /**
     * For example, IntPair(2, 3) hashes to 2 * 31 + 3 = 65; for large values the product can
     * overflow and wrap.
     */
    override fun hashCode(): Int {
        return first * 31 + second
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 55)).append(first)
            .append(StringDecoder.decode(byteArrayOf(), 123))
            .append(second)
        return ByteDecoderHelper.appendAndBuild(byteArrayOf(-94), 139, builder)
    }
}
