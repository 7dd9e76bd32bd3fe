package app.security.text.codec.impl

import support.strings.StringDecoder

/** A hidden string: decoded by the app's canonical decoder. */
fun decodeText(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
