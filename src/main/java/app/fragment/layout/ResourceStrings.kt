/*
 * Builds two strings once, the first time the object is accessed: PREFIX from StringDecoder, and
 * SUFFIX from StringCipher inside init after a run of ByteDecoder and further decode calls.
 * Property initializers and init run in textual order, so PREFIX is ready before init begins, and
 * SUFFIX is set only after every earlier call there has returned. An exception anywhere aborts
 * initialization of the whole object.
 */
package app.fragment.layout

import support.strings.StringDecoder
import lib.base.core.text.codec.InPlaceDecoder as ByteDecoder
import app.strings.cipher.StringCipher

object ResourceStrings {
    val PREFIX = StringDecoder.decode(byteArrayOf(), 55)
    val SUFFIX: String

    init {
        val bytes = byteArrayOf()
        // Each block passes its array straight to ByteDecoder with its own number, then builds a
        // UTF-8 String from that same array once the call returns.
        ByteDecoder.decodeInPlace(bytes, 237)
        String(bytes, Charsets.UTF_8)
        val bytes2 = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes2, 9)
        String(bytes2, Charsets.UTF_8)
        val bytes4 = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes4, 9)
        String(bytes4, Charsets.UTF_8)
        val bytes6 = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes6, 177)
        String(bytes6, Charsets.UTF_8)
        val bytes8 = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes8, 27)
        String(bytes8, Charsets.UTF_8)
        val bytes10 = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes10, 14)
        String(bytes10, Charsets.UTF_8)
        val bytes12 = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes12, 78)
        String(bytes12, Charsets.UTF_8)
        val bytes14 = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes14, 36)
        String(bytes14, Charsets.UTF_8)
        val bytes16 = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes16, 250)
        String(bytes16, Charsets.UTF_8)
        val bytes18 = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes18, 149)
        String(bytes18, Charsets.UTF_8)
        val bytes20 = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes20, 90)
        String(bytes20, Charsets.UTF_8)
        val bytes22 = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes22, 175)
        String(bytes22, Charsets.UTF_8)
        val bytes24 = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes24, 23)
        String(bytes24, Charsets.UTF_8)
        val bytes26 = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes26, 14)
        String(bytes26, Charsets.UTF_8)
        StringCipher.decode(byteArrayOf(), 250)
        // As a val without an initializer, SUFFIX must be assigned exactly once here; the compiler
        // rejects any path through init that leaves it unset.
        SUFFIX = StringCipher.decode(byteArrayOf(), 3)
        StringDecoder.decode(byteArrayOf(), 186)
    }
}
