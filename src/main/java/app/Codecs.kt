package app

import sdk.core.codec.ByteDecoder
import support.strings.StringDecoder

/** The app's string decoders. */
object Codecs {

    /** Decodes through [StringDecoder]. */
    @JvmField
    val DEFAULT: ByteDecoder = object : ByteDecoder {
        override fun decode(bytes: ByteArray): String = StringDecoder.decode(bytes, 0)
    }
}
