package app.ad.nativead.model

import app.common.strings.encoding.internal.EncodedStrings

abstract class AdStrings {
    companion object {
        init {
            // Decoded when the class loads; the result is not kept.
            EncodedStrings.decode(byteArrayOf(), 108)
        }
    }
}
