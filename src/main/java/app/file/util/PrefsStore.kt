/*
 * Wraps one private preferences file, created lazily on first use from the application held by
 * AppHolder, and offers typed reads plus a generic put. Every write goes through one shared
 * editor.
 */
package app.file.util

import android.content.SharedPreferences
import app.util.text.TextDecoder

object PrefsStore {

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    val prefs: SharedPreferences by lazy { AppHolder.application.getSharedPreferences(TextDecoder.decode(byteArrayOf(), 74), 0) }

    val editor: SharedPreferences.Editor by lazy { prefs.edit() }

    init {
        TextDecoder.decode(byteArrayOf(), 247)
    }

    fun getString(key: String, defaultValue: String = ""): String {
        // The fallback also covers a stored null value.
        return prefs.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * Only Int, Long, Boolean, String and Float values are stored; any other type is dropped
     * silently, yet commit still runs.
     */
    fun <T> put(key: String, value: T) {
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
        }
        // commit writes synchronously on the calling thread.
        editor.commit()
    }

    fun getLong2(key: String, defaultValue: Long): Long = getLong(key, defaultValue)

    fun get(key: String): String = getString(key)

    fun getLong(key: String, defaultValue: Long): Long {
        return prefs.getLong(key, defaultValue)
    }
}
