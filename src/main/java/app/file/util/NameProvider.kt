package app.file.util

import app.codec.text.bytes.decode.ByteStringDecoder
import app.image.log.TaggedLogger

object NameProvider : TaggedLogger() {
    override val tag = ByteStringDecoder.decode(byteArrayOf(), 173)
}
