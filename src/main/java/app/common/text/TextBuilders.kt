package app.common.text

import app.codec.builder.helper.ByteDecoderHelper

/** File and folder names built from a prefix and a hidden suffix. */
object TextBuilders {
    fun buildFileName(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        ByteDecoderHelper.appendAndBuild(bytes, key, builder)

    fun buildFolderPath(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        ByteDecoderHelper.appendAndBuild(bytes, key, builder)
}
