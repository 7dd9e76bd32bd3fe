/*
 * A logger object whose name simply returns its tag, which is set at class load.
 */
package app.file.util

import app.util.text.codec.bytes.ByteStringDecoder
import app.image.log.TaggedLogger

object NameProvider : TaggedLogger() {
    override val tag = ByteStringDecoder.decode(byteArrayOf(), 173)
    val name: String get() = tag
    val instance get() = this
}
