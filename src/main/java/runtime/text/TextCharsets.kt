package runtime.text

import java.nio.charset.Charset

/** The charset the app's decoded texts are read with. */
object TextCharsets {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
