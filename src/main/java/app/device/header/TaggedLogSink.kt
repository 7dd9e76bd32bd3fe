/*
 * Implements Logger by writing every message and event under one fixed decoded tag, each line
 * prefixed with decoded text.
 */
package app.device.header

import support.strings.StringDecoder

import app.navigation.Logger
import app.base.log.LogFactory
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import app.util.text.codec.bytes.ByteStringDecoder

class TaggedLogSink : Logger {

    override fun log(message: String) {
        val logger = LogFactory.tag(ByteStringDecoder.decode(ByteArray(0), 165))
        logger.log(ByteStringDecoder.decode(ByteArray(0), 203) + message)

    }

    override fun logEvent(name: String, params: Map<String, String>) {
        val logger =
            LogFactory.tag(ByteStringDecoder.decode(ByteArray(0), 165))
        val builder = StringBuilder()
        // The event line is built from a decoded prefix and the name, then a decoded separator,
        // the params map's toString and a closing bracket.
        LogUtil.appendDecoded(byteArrayOf(), 139, builder, name)
        logger.log(builder.append(StringDecoder.decode(byteArrayOf(), 158)).append(params).append(']').toString())

    }
}
