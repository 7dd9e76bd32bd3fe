/*
 * Bundles a source bitmap, name and timestamp with two mutable flags and an optional FrameInfo
 * result. finished reads and writes frozen, applied reads done and time reads timestamp, so these
 * are views rather than separate state. Equality and hashing cover all six constructor fields.
 */
package app.face.result

import android.graphics.Bitmap
import app.support.helpers.text.DecodingHelpers as LogUtil
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

/**
 * Since frozen, done and result are vars that feed hashCode, changing them changes the hash, so a
 * job held in a hash set or as a map key must not be modified while stored.
 */
class FaceJob(
    val bitmap: Bitmap,
    val name: String,
    val timestamp: Long,
    var frozen: Boolean = false,
    var done: Boolean = false,
    var result: FrameInfo? = null
) {
    /** The item the user picked (the flag the list highlights). */
    var finished: Boolean
        get() = frozen
        set(value) { frozen = value }

    /** The item's result was saved. */
    val applied: Boolean get() = done

    val time: Long get() = timestamp

    /**
     * Returns false at the first differing field; result is compared with !=, so two null results
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceJob) return false

        if (bitmap != other.bitmap) return false
        if (name != other.name) return false
        if (timestamp != other.timestamp) return false
        if (frozen != other.frozen) return false
        if (done != other.done) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        var hash = bitmap.hashCode()
        hash = 31 * hash + name.hashCode()
        hash = 31 * hash + timestamp.hashCode()
        // Each flag adds 1 or 0: with frozen true and running hash h, this step gives 31*h + 1.
        hash = 31 * hash + (if (frozen) 1 else 0)
        hash = 31 * hash + (if (done) 1 else 0)
        // A null result adds 0, since Kotlin's hashCode on a nullable receiver returns 0 for null.
        hash = 31 * hash + result.hashCode()
        return hash
    }

    /**
     * Interleaves decoded separator text with each field's value and hands the builder to
     * completeString for the returned string.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 204))
            .append(bitmap)
            .append(ByteStringDecoder.decode(byteArrayOf(), 47)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 194)).append(timestamp)
            .append(ByteStringDecoder.decode(byteArrayOf(), 115)).append(frozen)
            .append(StringDecoder.decode(byteArrayOf(), 65)).append(done)
            .append(StringDecoder.decode(byteArrayOf(), 107)).append(result)
        return LogUtil.completeString(byteArrayOf(-100), 181, builder)
    }

    /**
     * edit only mirrors flipped; equality needs both fields to match, and a null image hashes to
     * 0.
     */
    class FrameInfo(
        val flipped: Boolean,
        val image: Bitmap?
    ) {
        /** The image is an effect's result (or the original) rather than a style sample. */
        val edit: Boolean get() = flipped

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FrameInfo) return false

            if (flipped != other.flipped) return false
            if (image != other.image) return false

            return true
        }

        override fun hashCode(): Int {
            var hash = if (flipped) 1 else 0
            hash = 31 * hash + image.hashCode()
            return hash
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 206)).append(flipped)
                .append(ByteStringDecoder.decode(byteArrayOf(), 158)).append(image)
            return LogUtil.completeString(byteArrayOf(-10), 223, builder)
        }
    }
}
