package app.core.common.module.fragment

import app.codec.text.bytes.decode.ByteStringDecoder
import app.image.log.TaggedLogger

object FragmentTag : TaggedLogger() {
    override val tag = ByteStringDecoder.decode(byteArrayOf(), 106)
}
