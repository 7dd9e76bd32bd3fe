/*
 * Runs batches of StringCipher and StringDecoder calls when the companion and the nested
 * DecodedStrings object are first initialized, and exposes two texts built by undoing a byte-level
 * XOR chain. Companion properties initialize in declaration order, so touching the companion first
 * initializes DecodedStrings and only then evaluates begin. An exception in either step surfaces
 * as an ExceptionInInitializerError on first access.
 */
package app.deeplink.pool

import support.strings.StringDecoder
import app.strings.cipher.StringCipher

interface ThemeConfig  {
    companion object {
        /**
         * Referencing the object here forces DecodedStrings' init block to run before begin below
         * is computed.
         */
        val decodedStrings: DecodedStrings = DecodedStrings
        /**
         * Computed once during companion initialization; it is true only if every decode call in
         * begin returned without throwing.
         */
        val begin: Boolean = begin()

        fun begin(): Boolean {
            StringCipher.decode(byteArrayOf(), 204)
            StringCipher.decode(byteArrayOf(), 138)
            StringCipher.decode(byteArrayOf(), 238)
            StringDecoder.decode(byteArrayOf(), 159)
            StringCipher.decode(byteArrayOf(), 65)
            StringDecoder.decode(byteArrayOf(), 117)
            StringCipher.decode(byteArrayOf(), 33)
            StringDecoder.decode(byteArrayOf(), 11)
            StringCipher.decode(byteArrayOf(), 82)
            StringCipher.decode(byteArrayOf(), 191)
            StringCipher.decode(byteArrayOf(), 95)
            StringCipher.decode(byteArrayOf(), 89)
            StringDecoder.decode(byteArrayOf(), 82)
            StringDecoder.decode(byteArrayOf(), 18)
            StringDecoder.decode(byteArrayOf(), 168)
            StringCipher.decode(byteArrayOf(), 74)
            StringDecoder.decode(byteArrayOf(), 132)
            StringDecoder.decode(byteArrayOf(), 48)
            StringDecoder.decode(byteArrayOf(), 109)
            StringCipher.decode(byteArrayOf(), 83)
            StringDecoder.decode(byteArrayOf(), 81)
            StringCipher.decode(byteArrayOf(), 151)
            StringCipher.decode(byteArrayOf(), 108)
            StringCipher.decode(byteArrayOf(), 198)
            return true
        }
    }


    object DecodedStrings {
        /**
         * Both texts are assigned exactly once in init below, so class initialization sets them
         * before any reader can see the object.
         */
        val primaryText: String

        val secondaryText: String

        init {
            // each byte is XOR-chained with its predecessor; the first one with a fixed key
            val bytes = byteArrayOf()
            // Walks from the last index down so each byte is XORed with its neighbour's
            // still-encoded value; going upward would use bytes that were already decoded.
            // Example: encoded [5, 6, 3] gives index 2 as 3 xor 6 = 5, then index 1 as 6 xor 5 =
            // 3.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // The guard keeps bytes[0] from throwing on a zero-length array; index 0 has no
            // predecessor, so it alone uses the fixed key.
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 187).toByte()
            primaryText = String(bytes, Charsets.UTF_8)
            // Same reversal as above for the second text, with its own key for index 0.
            val bytes1 = byteArrayOf()
            for (i in bytes1.size - 1 downTo 1) {
                bytes1[i] = (bytes1[i].toInt() xor bytes1[i - 1].toInt()).toByte()
            }
            if (bytes1.isNotEmpty()) bytes1[0] = (bytes1[0].toInt() xor 88).toByte()
            secondaryText = String(bytes1, Charsets.UTF_8)
            StringCipher.decode(byteArrayOf(), 74)
            StringCipher.decode(byteArrayOf(), 127)
            StringDecoder.decode(byteArrayOf(), 163)
            StringCipher.decode(byteArrayOf(), 23)
            StringDecoder.decode(byteArrayOf(), 85)
            StringDecoder.decode(byteArrayOf(), 83)
            StringDecoder.decode(byteArrayOf(), 125)
            StringCipher.decode(byteArrayOf(), 83)
            StringDecoder.decode(byteArrayOf(), 204)
            StringCipher.decode(byteArrayOf(), 90)
            StringCipher.decode(byteArrayOf(), 103)
            StringDecoder.decode(byteArrayOf(), 40)
            StringCipher.decode(byteArrayOf(), 10)
            StringCipher.decode(byteArrayOf(), 117)
            StringCipher.decode(byteArrayOf(), 97)
            StringCipher.decode(byteArrayOf(), 131)
            StringCipher.decode(byteArrayOf(), 97)
            StringDecoder.decode(byteArrayOf(), 154)
            StringDecoder.decode(byteArrayOf(), 51)
            StringDecoder.decode(byteArrayOf(), 120)
            StringCipher.decode(byteArrayOf(), 206)
            StringCipher.decode(byteArrayOf(), 150)
            StringDecoder.decode(byteArrayOf(), 181)
            StringDecoder.decode(byteArrayOf(), 229)
        }
    }
}
