/*
 * Groups a title, an anchor View and two lists of Views in a data class, so equals and hashCode
 * cover all four fields. toString prints each part, with the lists in their default form.
 */
package app.payload.parcel

import android.view.View
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder

data class ViewBundle(val title: String,
                      val anchor: View,
                      val primaryViews: List<View>,
                      val secondaryViews: List<View>) {
    override fun toString() =
        "${ByteStringDecoder.decode(byteArrayOf(), 240)}$title${ByteStringDecoder.decode(byteArrayOf(), 128)}$anchor${StringDecoder.decode(byteArrayOf(), 198)}$primaryViews${StringDecoder.decode(byteArrayOf(), 44)}$secondaryViews)"
}
