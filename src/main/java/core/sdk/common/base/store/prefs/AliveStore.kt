package core.sdk.common.base.store.prefs

import android.content.Context
import android.content.SharedPreferences
import app.file.util.AppHolder

/** The daily alive counter: a day count and the time it was saved, in its own preferences file. */
object AliveStore {

    private val prefs: SharedPreferences get() = AppHolder.application.getSharedPreferences("alive_store", Context.MODE_PRIVATE)

    class Record(val count: Int, val timestamp: Long)

    /** The record saved under [key], or null when there is none. */
    fun load(key: String): Record? {
        val parts = (prefs.getString(key, null) ?: "").split(',')
        val count = parts.getOrNull(0)?.toIntOrNull() ?: return null
        return Record(count, parts.getOrNull(1)?.toLongOrNull() ?: 0L)
    }

    /** Saves [count] under [key], stamped with the current time. */
    fun save(key: String, count: Int) {
        prefs.edit().putString(key, "$count,${System.currentTimeMillis()}").apply()
    }
}
