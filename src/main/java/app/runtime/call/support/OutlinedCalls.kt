package app.runtime.call.support

import android.view.View
import support.strings.StringDecoder

/** Calls the compiler moved out of their methods. */
object OutlinedCalls {

    /** Sets the system UI flags of a window's decor view. */
    @Suppress("DEPRECATION")
    fun invokeOnView(bytes: ByteArray, key: Int, view: View, flags: Int) {
        view.systemUiVisibility = flags
    }

    fun appendToBuilder(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(StringDecoder.decode(bytes, key)).append(value)

    fun finishBuilder(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()
}
