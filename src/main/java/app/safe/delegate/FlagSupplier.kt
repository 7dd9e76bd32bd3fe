/*
 * Reads one stored boolean, false when absent; SafeManager uses it as its lazy start flag.
 */
package app.safe.delegate

import support.strings.StringDecoder
import app.lifecycle3.KeyValueStore

object FlagSupplier : () -> Boolean{

    override fun invoke(): Boolean {
        return KeyValueStore.instance.getBoolean(StringDecoder.decode(byteArrayOf(), 6), false)
    }
}
