/*
 * Pairs an integer code with an optional label and value. equals and hashCode use those three
 * fields, and toString renders them as text ending in ')'. isZero tests only the code.
 */
package app.media.model

import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

/**
 * 带标签的值。
 */
class TaggedValue<T>(
    var code: Int,
    var label: String? = null,
    var value: T? = null,
) {

    /**
     * 判断 code 是否为零。
     */
    fun isZero(): Boolean = code == 0

    /**
     * 比较两个标签值是否相等。
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check is against TaggedValue<*>, so values with different type arguments still
        // compare equal when code, label and value match.
        if (other !is TaggedValue<*>) return false
        if (code != other.code) return false
        if (label != other.label) return false
        if (value != other.value) return false
        return true
    }

    /**
     * 计算哈希值。
     */
    override fun hashCode(): Int {
        // With code 1 and a null label and value, the result is (1*31+0)*31+0 = 961.
        var h = code
        h = h * 31 + (label?.hashCode() ?: 0)
        h = h * 31 + (value?.hashCode() ?: 0)
        return h
    }

    /**
     * 输出标签值字符串。
     */
    override fun toString(): String {
        // Each var is read once into a local, so the text uses one consistent snapshot. A null
        // label or value prints as null.
        val lbl = label
        val v = value
        val sb = StringBuilder()
        sb.append(ByteStringDecoder.decode(byteArrayOf(), 149)).append(code)
        sb.append(StringDecoder.decode(byteArrayOf(), 171)).append(lbl)
        sb.append(ByteStringDecoder.decode(byteArrayOf(), 0)).append(v)
        sb.append(')')
        return sb.toString()
    }

    companion object
}
