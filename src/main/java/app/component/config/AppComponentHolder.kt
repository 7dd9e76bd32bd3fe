/*
 * Exposes lazily created objects: each holder builds a DefaultAppInfo on first use, and the
 * companion builds one shared holder.
 */
package app.component.config

import app.strings.cipher.StringCipher

class AppComponentHolder {
    val implProvider: Lazy<Any> = lazy(AppInfoFactory)

    companion object {
        val instance: Lazy<Any> = lazy(ComponentFactory)

        init {
            // Return value is discarded.
            StringCipher.decode(byteArrayOf(), 2)
        }
    }
}
