/*
 * Memberless interface; its companion runs two StringDecoder calls on loading, and begin is always
 * true.
 */
package app.navigation

import support.strings.StringDecoder

interface Flags {

    companion object {
        @JvmField
        val begin: Boolean = run {
            StringDecoder.decode(byteArrayOf(), 1)
            true
        }

        init {
            StringDecoder.decode(byteArrayOf(), 221)
        }
    }

}
