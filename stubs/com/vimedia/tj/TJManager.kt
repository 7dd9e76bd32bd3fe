// Stand-in for the vimedia TJ analytics SDK: each event is only written to logcat
// (android.util.Log.i, tag "TJManager"); nothing is sent anywhere.
package com.vimedia.tj

import android.content.Context
import android.util.Log

class TJManager private constructor() {

    fun event(context: Context, name: String, params: Map<String, String>) {
        Log.i(TAG, "$name $params")
    }

    companion object {
        private const val TAG = "TJManager"
        private val shared = TJManager()

        @JvmStatic
        fun getInstance(): TJManager = shared
    }
}
