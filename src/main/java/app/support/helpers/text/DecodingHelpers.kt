/*
 * Both methods pass bytes, key and builder unchanged to ByteDecoderHelper.appendAndBuild and
 * return its string, so the two names behave the same.
 */
package app.support.helpers.text

import app.codec.builder.helper.ByteDecoderHelper

object DecodingHelpers {
    @JvmStatic
    fun finishString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        ByteDecoderHelper.appendAndBuild(bytes, key, builder)

    @JvmStatic
    fun completeString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        ByteDecoderHelper.appendAndBuild(bytes, key, builder)
}
