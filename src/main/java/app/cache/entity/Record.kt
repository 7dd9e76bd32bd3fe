/*
 * Holds one immutable seven-field entry with value semantics. equals and hashCode cover the same
 * fields, so equal records hash alike, and toString dumps every field with labels.
 */
package app.cache.entity

import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

class Record(
    val timestamp: Long,
    val owner: String,
    val kind: String,
    val label: String,
    val state: String,
    val detail: String,
    val extra: String?
) {
    /**
     * Interleaves each field with a decoded label and returns what LogUtil.decodeToString makes of
     * the finished builder; a null extra is appended as the text null.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 108)).append(timestamp)
            .append(StringDecoder.decode(byteArrayOf(), 37)).append(owner)
            .append(ByteStringDecoder.decode(byteArrayOf(), 13)).append(kind)
            .append(StringDecoder.decode(byteArrayOf(), 181)).append(label)
            .append(ByteStringDecoder.decode(byteArrayOf(), 228)).append(state)
            .append(StringDecoder.decode(byteArrayOf(), 59)).append(detail)
            .append(ByteStringDecoder.decode(byteArrayOf(), 166)).append(extra)
        return LogUtil.decodeToString(byteArrayOf(), 246, builder)
    }

    /**
     * Checks fields in declaration order and stops at the first mismatch; extra uses ==, so two
     * null extras count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Record) return false
        if (timestamp != other.timestamp) return false
        if (owner != other.owner) return false
        if (kind != other.kind) return false
        if (label != other.label) return false
        if (state != other.state) return false
        if (detail != other.detail) return false
        if (extra != other.extra) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields as (result + hash) * 31 with silent Int wraparound. For example, if
        // every hash is 1, result runs 31, 992, 30783 and onward, and a null extra adds 0.
        var result = timestamp.hashCode() * 31
        result = (result + owner.hashCode()) * 31
        result = (result + kind.hashCode()) * 31
        result = (result + label.hashCode()) * 31
        result = (result + state.hashCode()) * 31
        result = (result + detail.hashCode()) * 31
        return result + (extra?.hashCode() ?: 0)
    }


}
