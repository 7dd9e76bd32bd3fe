/*
 * Singleton whose initializer runs on first access, makes four decoder calls and discards every
 * result. It holds no state.
 */
package app.config.model

import app.util.text.TextDecoder
import support.strings.StringDecoder

object SettingsDefaults {
    init {
        StringDecoder.decode(byteArrayOf((-107)), 244)
        TextDecoder.decode(byteArrayOf(), 146)
        StringDecoder.decode(byteArrayOf((-103)), 250)
        TextDecoder.decode(byteArrayOf(), 22)
    }
}
