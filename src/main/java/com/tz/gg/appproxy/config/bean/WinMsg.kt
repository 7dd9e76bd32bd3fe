/*
 * Gson-mapped message data: an id, a type, two icon/text pairs, a button text, loading and finish
 * texts, and a percentage. Nullable backing fields hold the raw values. The non-null getters
 * replace a null with an empty string, or with a built-in default for the loading and finish
 * texts, so callers never see null. The companion object keeps two category constants.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable
import o000OO0O.oOOoOOOo.oOo00OoO_2
import oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0
import com.google.gson.annotations.SerializedName

class WinMsg : Serializable {

    @SerializedName("msgId")
    var id: String = ""

    @SerializedName("msgType")
    var cateType: String = ""

    @SerializedName("icon1")
    var _icon1Uri: String? = ""

    @SerializedName("text1")
    var _text1: String? = ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""

    @SerializedName("text2")
    var _text2: String? = ""

    @SerializedName("btnText")
    var _btnText1: String? = ""

    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null

    @SerializedName("loadingMsg")
    var _cleaningText: String? = null

    @SerializedName("per")
    var percent: String = oo0oOo0.oo0oOo0(byteArrayOf(), 77)

    val cleanAfterText: String
        get() = _cleanAfterText ?: oo0oOo0.oo0oOo0(byteArrayOf(), 226)
    val cleaningText: String
        get() = _cleaningText ?: oOo00OoO_2.oOOooOo0(byteArrayOf(), 253)

    companion object {
        @JvmField
        val CATE_HOME: String = oOo00OoO_2.oOOooOo0(byteArrayOf(), 224)
        // Works in place from the last byte down to the second: each byte is XORed with its
        // predecessor's still-unchanged value. The first byte is then XORed with 49, and the bytes
        // are read as UTF-8.
        val CATE_UNLOCK: String = byteArrayOf().let { bs ->
            // 按字节异或还原
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (49 xor bs[0].toInt()).toByte()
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
