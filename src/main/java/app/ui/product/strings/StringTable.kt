package app.ui.product.strings

import app.support.text.StringDecoder

class StringTable {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 156)
        }
    }
}
