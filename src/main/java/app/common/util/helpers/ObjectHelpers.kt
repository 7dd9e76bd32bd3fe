package app.common.util.helpers

import app.codec.builder.helper.ByteDecoderHelper

/** Helpers for the hand-written equals/hashCode/toString of the config beans. */
object ObjectHelpers {

    /** Folds [value]'s hash into [hash], as a data class does: (hash + value.hashCode()) * factor. */
    @JvmStatic
    fun combineHash(value: Any?, hash: Int, factor: Int): Int = (hash + (value?.hashCode() ?: 0)) * factor

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        ByteDecoderHelper.appendAndBuild(bytes, key, builder)
}
