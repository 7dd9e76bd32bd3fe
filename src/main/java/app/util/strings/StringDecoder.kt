/*
 * Turns stored byte arrays back into text. Every read of a decryptText property builds a fresh
 * array literal and runs it through xorBytes with that property's own key. The result is then
 * wrapped in a String using the platform default charset.
 */
package app.util.strings

object StringDecoder {
    /**
     * Undoes the chain in place and returns the same array it was given. Only the key's low 8 bits
     * count, so 245 acts as -11.
     */
    fun xorBytes(bytes: ByteArray, key: Int): ByteArray {
        // every byte but the first is xored with the byte before it,
        // the first one is xored with the key.
        val keyByte = key.toByte()

        // Walking downward means bytes[i - 1] is still unchanged when it is read. For example, [1,
        // 2, 3] with key 5 gives 3 xor 2 = 1, then 2 xor 1 = 3, then 1 xor 5 = 4, so the result is
        // [4, 3, 1].
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = bytes[i].toInt().xor(bytes[i - 1].toInt()).toByte()
        }
        // An empty array throws ArrayIndexOutOfBoundsException here, because the loop runs zero
        // times but index 0 is still written.
        bytes[0] = bytes[0].toInt().xor(keyByte.toInt()).toByte()
        return bytes
    }

    val decryptText1
        get() = String(
                xorBytes(byteArrayOf(-108, -6, -98, -20, -125, -22, -114, -96, -55, -89, -45, -74, -40, -84, -126, -29, -128, -12, -99, -14, -100, -78, -31, -94, -16, -75, -16, -66, -31, -82, -24, -82), 245)
        )

    val decryptText2
        get() = String(
                xorBytes(byteArrayOf(-86, -60, -88, -57, -92, -49, -11, -122, -18, -127, -10, -52, -81), 223)
        )

    val decryptText3
        get() = String(
                xorBytes(byteArrayOf(-19, -126, -17, -118, -80, -61, -85, -60, -77, -119, -22, -123, -16, -98, -22), 133)
        )

    val decryptText4
        get() = String(
                xorBytes(byteArrayOf(-64, -81, -52, -89, -99, -18, -122, -23, -98, -92, -57, -88, -35, -77, -57), 172)
        )

    val decryptText5
        get() = String(
                xorBytes(byteArrayOf(65, 30, 110, 1, 113, 4, 116, 43, 94, 45, 72, 23, 116, 24, 113, 18, 121), 3)
        )

    val decryptText6
        get() = String(
                xorBytes(byteArrayOf(19, 125, 25, 107, 4, 109, 9, 39, 78, 32, 84, 49, 95, 43, 5, 100, 7, 115, 26, 117, 27, 53, 102, 37, 119, 50, 119, 57, 102, 41, 103), 114)
        )

    val decryptText7
        get() = String(
                xorBytes(byteArrayOf(-108, -8, -105, -12, -97, -35, -92, -10, -59), 246)
        )

    val decryptText8
        get() = String(
                xorBytes(byteArrayOf(-86, 32, -128, 104, -43, 104, -115, 41, -104, 112, -60, 97, -114, 50, -66, 86, -7, 78, -87, 1, -116, 105, -7, 119, -110, 20, -103, 113, -34, 75), 79)
        )

    val decryptText9
        get() = String(
                xorBytes(byteArrayOf(28, 89, 10), 93)
        )

    val decryptText10
        get() = String(
                xorBytes(byteArrayOf(39, 73, 45, 95, 48, 89, 61, 19, 122, 20, 96, 5, 107, 31, 49, 80, 51, 71, 46, 65, 47, 1, 66, 14, 65, 18, 87, 8, 91, 2, 81, 5, 64, 13, 82, 22, 95, 30, 82, 29, 90, 9), 70)
        )
}
