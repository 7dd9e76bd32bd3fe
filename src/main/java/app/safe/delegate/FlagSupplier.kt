package app.safe.delegate

import support.strings.StringDecoder
import app.lib.base.util.storage.prefs.KeyValueStore

object FlagSupplier : () -> Boolean{

    override fun invoke(): Boolean {
        return KeyValueStore.instance.getBoolean(StringDecoder.decode(byteArrayOf(), 6), false)
    }
}
