package com.tz.gg.appproxy.config.bean

import java.io.Serializable
import o000OO0O.oOOoOOOo.oOo00OoO_2
import oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0
import com.google.gson.annotations.SerializedName as ooO0Oooo

class WinMsg : Serializable {

    @ooO0Oooo("msgId")
    var id: String = ""

    @ooO0Oooo("msgType")
    var cateType: String = ""

    @ooO0Oooo("icon1")
    var _icon1Uri: String? = ""

    @ooO0Oooo("text1")
    var _text1: String? = ""

    @ooO0Oooo("icon2")
    var _icon2Uri: String? = ""

    @ooO0Oooo("text2")
    var _text2: String? = ""

    @ooO0Oooo("btnText")
    var _btnText1: String? = ""

    @ooO0Oooo("finshMsg")
    var _cleanAfterText: String? = null

    @ooO0Oooo("loadingMsg")
    var _cleaningText: String? = null

    @ooO0Oooo("per")
    var percent: String = oo0oOo0.oo0oOo0(byteArrayOf(), 77)

    val cleanAfterText: String
        get() = _cleanAfterText ?: oo0oOo0.oo0oOo0(byteArrayOf(), 226)
    val cleaningText: String
        get() = _cleaningText ?: oOo00OoO_2.oOOooOo0(byteArrayOf(), 253)

    companion object {
        @JvmField
        val CATE_HOME: String = oOo00OoO_2.oOOooOo0(byteArrayOf(), 224)
        val CATE_UNLOCK: String = byteArrayOf().let { bs ->
            // 按字节异或还原
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (49 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    }

    val text1: String
        get() = _text1 ?: ""

    val text2: String
        get() = _text2 ?: ""

    val btnText1: String
        get() = _btnText1 ?: ""

    val icon1Uri: String
        get() = _icon1Uri ?: ""

    val icon2Uri: String
        get() = _icon2Uri ?: ""
}
