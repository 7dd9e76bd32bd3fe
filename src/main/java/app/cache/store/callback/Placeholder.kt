package app.cache.store.callback

import guard.strings.LiteralDecoder

object Placeholder {

    val EMPTY: Placeholder? = null

    init {
        // The decoded value is not used.
        LiteralDecoder.decode(byteArrayOf(), 32)
    }
}
