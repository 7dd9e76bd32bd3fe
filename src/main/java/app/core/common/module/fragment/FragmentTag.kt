/*
 * A logger object whose tag is fixed once at class load; instance exposes the same singleton.
 */
package app.core.common.module.fragment

import app.util.text.codec.bytes.ByteStringDecoder
import app.image.log.TaggedLogger

object FragmentTag : TaggedLogger() {
    override val tag = ByteStringDecoder.decode(byteArrayOf(), 106)

    @JvmField
    val instance = this
}
