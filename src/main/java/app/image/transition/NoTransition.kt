/*
 * Logger singleton whose only change from TaggedLogger is its own tag.
 */
package app.image.transition

import app.image.log.TaggedLogger
import app.util.text.codec.bytes.ByteStringDecoder

object NoTransition : TaggedLogger() {
    override var tag: String = ByteStringDecoder.decode(byteArrayOf(), 83)
}
