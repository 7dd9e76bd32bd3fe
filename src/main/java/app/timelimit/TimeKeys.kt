/*
 * Builds the four preference key strings used by TimeLimit once, on first access to the object.
 * The state key comes from an inline xor-chain decode. The other three come from library decoders
 * that take a numeric argument.
 */
package app.timelimit

import app.util.text.codec.bytes.ByteStringDecoder
import o000OO0O.oOOoOOOo.oOo00OoO_2

object TimeKeys {
    val stateKey: String
    val expireKey: String
    val blockedKey: String
    val enabledKey: String

    init {
        // decoded but never used
        val discardedBytes = byteArrayOf()
        // The loop walks backwards so that each byte is xored with its still-encoded predecessor.
        // For example, index 2 becomes stored[2] xor stored[1].
        for (i in discardedBytes.size - 1 downTo 1) {
            discardedBytes[i] = (discardedBytes[i].toInt() xor discardedBytes[i - 1].toInt()).toByte()
        }
        // Byte 0 has no predecessor, so it is xored with a fixed seed instead. The isNotEmpty
        // check keeps an empty array from failing at index 0.
        if (discardedBytes.isNotEmpty()) discardedBytes[0] = (140 xor discardedBytes[0].toInt()).toByte()
        String(discardedBytes, Charsets.UTF_8)

        // each byte is stored xor-chained with the one before it
        val stateBytes = byteArrayOf()
        for (i in stateBytes.size - 1 downTo 1) {
            stateBytes[i] = (stateBytes[i].toInt() xor stateBytes[i - 1].toInt()).toByte()
        }
        // This uses the same scheme as above with its own seed.
        if (stateBytes.isNotEmpty()) stateBytes[0] = (68 xor stateBytes[0].toInt()).toByte()
        stateKey = String(stateBytes, Charsets.UTF_8)

        expireKey = oOo00OoO_2.oOOooOo0(byteArrayOf(), 45)
        blockedKey = ByteStringDecoder.decode(byteArrayOf(), 11)
        enabledKey = ByteStringDecoder.decode(byteArrayOf(), 241)
    }
}
