package o000OO0O.oOOoOOOo

import support.strings.StringDecoder

/** The hidden-string decoder under the name these callers use; see [StringDecoder]. */
object oOo00OoO_2 {

    @JvmStatic
    fun oOOooOo0(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
