package app.util.text

import java.nio.charset.Charset
import support.strings.StringDecoder

/** Decoder of hidden strings under the name its callers use; see [StringDecoder] (decodes nothing). */
object CharsetStringDecoder {

    fun decode(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String {
        StringDecoder.decode(bytes, key)
        return String(out, charset)
    }
}
