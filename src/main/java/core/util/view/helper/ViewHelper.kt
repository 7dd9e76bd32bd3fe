package core.util.view.helper

import support.strings.StringDecoder

/**
 * Calls a view method whose name is one of the app's hidden strings (see [StringDecoder]) with an
 * int argument. A name whose bytes are missing from this copy of the code is skipped.
 */
object ViewHelper {

    @JvmStatic
    fun invokeWithInt(bytes: ByteArray, key: Int, target: Any, value: Int) {
        if (bytes.isEmpty()) return
        val name = StringDecoder.decode(bytes, key)
        target.javaClass.getMethod(name, Int::class.javaPrimitiveType).invoke(target, value)
    }
}
