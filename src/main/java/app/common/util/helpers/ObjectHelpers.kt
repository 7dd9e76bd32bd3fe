package app.common.util.helpers

import app.codec.builder.helper.ByteDecoderHelper

/** Helpers for the beans' hashCode and toString. */
object ObjectHelpers {

    /** Adds [value]'s hash to [hash] and multiplies by [multiplier] (one step of a hashCode). */
    fun combineHash(value: Any?, hash: Int, multiplier: Int): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        ByteDecoderHelper.appendAndBuild(bytes, key, builder)
}
