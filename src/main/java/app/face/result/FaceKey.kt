/*
 * Value key for a face entry, made of a FaceType, an index and two strings. Two keys are equal
 * only when all four fields match, and the hash combines them in that same order.
 */
package app.face.result

import app.support.helpers.text.DecodingHelpers as LogUtil
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder
import com.mc.cpyr.lib_camera.FaceType

class FaceKey(
    val type: FaceType,
    val index: Int,
    val label: String,
    val key: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceKey) return false

        if (type != other.type) return false
        if (index != other.index) return false
        if (label != other.label) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // index is added as is, and two more ×31 steps follow, so keys differing only by one in
        // index get hashes 961 apart.
        result = 31 * result + index
        result = 31 * result + label.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    /**
     * Builds text from decoded separators and the four field values, then passes the builder to
     * finishString.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 208)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 232))
            .append(index)
            .append(ByteStringDecoder.decode(byteArrayOf(), 178)).append(label)
            .append(ByteStringDecoder.decode(byteArrayOf(), 80)).append(key)
        return LogUtil.finishString(byteArrayOf(), 177, builder)
    }
}
