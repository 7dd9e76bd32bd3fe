package oOOOOo0.o000000.ooO0Oooo.oo0oOo0.oo0oOo0

import support.strings.StringDecoder

/** The hidden-string decoder under the name these callers use; see [StringDecoder]. */
object oo0oOo0 {

    @JvmStatic
    fun oo0oOo0(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
