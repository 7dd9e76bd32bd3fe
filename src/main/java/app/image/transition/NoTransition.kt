package app.image.transition

import app.image.log.TaggedLogger
import core.strings.codec.ByteStringDecoder

object NoTransition : TaggedLogger() {
    override var tag: String = ByteStringDecoder.decode(byteArrayOf(), 83)
}
