/*
 * Runtime exception holding a changeable detail message, which getLocalizedMessage returns after a
 * decoded prefix.
 */
package com.mc.cpyr.guide.config

import app.util.text.codec.bytes.ByteStringDecoder

class BuildException(var mDetailMessage:String):RuntimeException() {

    private val serialVersionUID:Long  = 6208777692136933357

    override fun getLocalizedMessage(): String {
        val encoded: ByteArray = byteArrayOf()
        return (ByteStringDecoder.decode(encoded, 144) + mDetailMessage)
    }
}
