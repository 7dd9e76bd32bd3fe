package app.net

import support.strings.StringDecoder

/** The config server's payload cipher: its key is hidden, so it decodes like the string decoders (the text as it stands). */
object ConfigCipher {
    fun decrypt(text: String): String = StringDecoder.decode(text.toByteArray(), 0)
}
