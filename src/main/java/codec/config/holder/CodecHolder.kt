package codec.config.holder

import app.support.text.codec.impl.StringCodec

/** The codec the hidden strings of the data classes are read with. */
object CodecHolder {
    val codec: Any = StringCodec
}
