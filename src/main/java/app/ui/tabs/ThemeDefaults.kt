/*
 * Mutable shared defaults for tab text size and colour resource.
 */
package app.ui.tabs

import android.client.app.R
import app.util.text.codec.bytes.ByteStringDecoder

object ThemeDefaults {

    init {
        ByteStringDecoder.decode(byteArrayOf(), 221)
    }

    var defaultTextSize = 14f
    var defaultColor = R.color.kh7
}
