/*
 * Gives the two imported decoder types the extension members their callers use; each returns the
 * core decoder's result for the bytes and key it passes on.
 */
package app.route

import app.util.strings.StringDecoder
import app.util.text.TextDecoder
import java.nio.charset.Charset

// Hidden-string members the route factory calls, delegating to support.strings.StringDecoder.

fun StringDecoder.decryptText(): String = support.strings.StringDecoder.decode(byteArrayOf(), 0)

fun StringDecoder.decryptBytes(bytes: ByteArray, key: Int): String = support.strings.StringDecoder.decode(bytes, key)

fun TextDecoder.retrieveText(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String =
    support.strings.StringDecoder.decode(bytes, key)
