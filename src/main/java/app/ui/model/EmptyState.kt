/*
 * Marker type without data. Every EmptyState equals every other one, so hashCode returns a
 * constant to stay consistent with equals.
 */
package app.ui.model

import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import support.strings.StringDecoder

/**
 * 空对象状态Class
 */
class EmptyState {

    override fun equals(other: Any?): Boolean {
        return this === other || other is EmptyState
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        // The text is built from decoded pieces, with false appended after the first one.
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 21))
        builder.append(false)
        LogUtil.appendDecoded(byteArrayOf(), 40, builder, null)
        return LogUtil.appendAndBuild(byteArrayOf(), 132, builder)
    }

}
