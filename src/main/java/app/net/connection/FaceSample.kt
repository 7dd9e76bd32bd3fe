/*
 * Groups an optional label, bitmap and source string with a required FaceType; bitmap and name are
 * read-only aliases for image and label. equals and hashCode compare all four values, and toString
 * joins them with decoded label pieces.
 */
package app.net.connection

import android.graphics.Bitmap
import app.support.helpers.text.DecodingHelpers
import app.support.strings.decode.keyed.KeyedDecoder
import support.strings.StringDecoder
import com.mc.cpyr.lib_camera.FaceType

class FaceSample(
    @JvmField val label: String?, @JvmField val image: Bitmap?,
    @JvmField val source: String?, val type: FaceType,
) {
    val bitmap: Bitmap? get() = image

    /** The photo's file path. */
    val name: String? get() = label

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceSample) return false
        // The image is compared with ==, which calls Bitmap.equals rather than comparing pixels.
        return label == other.label
                && image == other.image
                && source == other.source
                && type == other.type
    }

    override fun hashCode(): Int {
        // hashCode on a nullable value yields 0 for null, so an absent label, image or source adds
        // nothing before the next multiply.
        var result = label.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(KeyedDecoder.decode(byteArrayOf(), 102)).append(label)
            .append(StringDecoder.decode(byteArrayOf(), 69)).append(image)
            .append(StringDecoder.decode(byteArrayOf(), 73)).append(source)
            .append(KeyedDecoder.decode(byteArrayOf(), 144)).append(type)
        return DecodingHelpers.finishString(byteArrayOf(90), 115, builder)
    }
}
