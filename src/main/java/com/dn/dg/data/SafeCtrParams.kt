/*
 * A data holder kept from shrinking that carries three control flags and two integer status codes;
 * its toString puts decoded labels between the field values.
 */
package com.dn.dg.data

import androidx.annotation.Keep
import codec.config.holder.CodecHolder
import app.support.text.codec.impl.StringCodec

@Keep
data class SafeCtrParams(
    val startD:Boolean =   false,
    val startLR:Boolean =  false,
    val exitApp:Boolean =  true,
    val checkStatus:Int,
    val danger:Int,
) {

    override fun toString(): String {
        // The cast throws ClassCastException unless CodecHolder.codec is a StringCodec.
        val codec = CodecHolder.codec as StringCodec
        return "${codec.decode(byteArrayOf())}${startD}${codec.decode(byteArrayOf())}$startLR${codec.decode(byteArrayOf())}$exitApp${codec.decode(byteArrayOf())}${checkStatus}${codec.decode(byteArrayOf())}${danger}${codec.decode(byteArrayOf())}"
    }
}
