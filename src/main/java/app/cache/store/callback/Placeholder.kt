package app.cache.store.callback

import support.strings.StringDecoder as LiteralDecoder

object Placeholder {

    val EMPTY: Placeholder? = null

    init {
        // The decoded value is not used.
        LiteralDecoder.decode(byteArrayOf(), 32)
    }
}
