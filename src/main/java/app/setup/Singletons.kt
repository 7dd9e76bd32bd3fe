/*
 * Holds two lazily built shared instances, a Gson and a private-mode SharedPreferences file, each
 * created on first access.
 */
package app.setup

import android.content.Context
import android.content.SharedPreferences
import app.Codecs
import com.dn.dg.SafeSDK
import com.google.gson.Gson
import sdk.core.codec.ByteDecoder

/**
 * 本地常用实例
 */
object Singletons {

    /**
     * gson
     */
    val gson: Gson by lazy { Gson() }

    /**
     * 预设[SharedPreferences]
     */
    val prefs: SharedPreferences by lazy {
        // The file name is decoded through Codecs.DEFAULT cast to ByteDecoder, so any other
        // decoder type there throws on first access.
        SafeSDK.context.getSharedPreferences(
            (Codecs.DEFAULT as ByteDecoder).decode(byteArrayOf()),
            Context.MODE_PRIVATE
        )
    }
}
