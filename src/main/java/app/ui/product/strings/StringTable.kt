/*
 * Runs one decode call, discarding its result, when the companion object is first initialized.
 */
package app.ui.product.strings

import support.strings.StringDecoder

class StringTable {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 156)
        }
    }
}
