/*
 * Logs one event per Source: Left, Checkin and Second each log a decoded name, Right logs text
 * rebuilt from bytes, and other sources log nothing. AwardDialog registers it when the action
 * image is tapped in mode 2.
 */
package com.mc.cpyr.lib_common.dialog.vest

import com.mc.cpyr.lib_common.utils.Source
import app.bootstrap.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

object SourceCallback : (Source) -> Unit {
    override fun invoke(source: Source) {
        when (source) {
            Source.Left -> {
                EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 40))
            }

            Source.Checkin -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 254))
            Source.Second -> EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 239))
            Source.Right -> {
                // XOR-chained bytes are unpacked back to front
                val bytes = byteArrayOf(); if (bytes.isNotEmpty()) {
                // The rebuild runs only on a non-empty array, which needs at least 36 bytes for
                // indices 35 down to 1; byte 0 is then XORed with 104.
                var index = 35
                while (index >= 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    index--
                }
                bytes[0] = (104 xor bytes[0].toInt()).toByte() }
                EventDispatcher.log(String(bytes, Charsets.UTF_8))
            }

            else -> {}
        }
    }
}
