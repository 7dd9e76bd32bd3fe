// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV): the native library cannot load on the JVM,
// so every MMKV id is kept in the android SharedPreferences file of the same name.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import java.io.File

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: String?): Boolean = write { putString(key, value) }

    fun encode(key: String, value: Int): Boolean = write { putInt(key, value) }

    fun encode(key: String, value: Long): Boolean = write { putLong(key, value) }

    fun encode(key: String, value: Boolean): Boolean = write { putBoolean(key, value) }

    @JvmOverloads
    fun decodeString(key: String, defaultValue: String? = null): String? =
        read(defaultValue) { prefs.getString(key, defaultValue) }

    @JvmOverloads
    fun decodeInt(key: String, defaultValue: Int = 0): Int = read(defaultValue) { prefs.getInt(key, defaultValue) }

    @JvmOverloads
    fun decodeLong(key: String, defaultValue: Long = 0L): Long = read(defaultValue) { prefs.getLong(key, defaultValue) }

    @JvmOverloads
    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean =
        read(defaultValue) { prefs.getBoolean(key, defaultValue) }

    /** SharedPreferences-style read, same as [decodeLong]. */
    fun getLong(key: String, defValue: Long): Long = decodeLong(key, defValue)

    private inline fun write(block: SharedPreferences.Editor.() -> Unit): Boolean {
        val editor = prefs.edit()
        editor.block()
        editor.apply()
        return true
    }

    // A key stored with another type reads as the default, not as an exception.
    private inline fun <T> read(defaultValue: T, block: () -> T): T =
        try {
            block()
        } catch (e: ClassCastException) {
            defaultValue
        }

    companion object {
        private const val DEFAULT_ID = "mmkv.default"

        @Volatile
        private var appContext: Context? = null

        @Volatile
        private var rootDir: String? = null

        /** Remembers the application context; returns the root directory. */
        @JvmStatic
        fun initialize(context: Context): String {
            val app = context.applicationContext ?: context
            val dir = File(app.filesDir, "mmkv").absolutePath
            appContext = app
            rootDir = dir
            return dir
        }

        /** The root directory, or null before [initialize]. */
        @JvmStatic
        fun getRootDir(): String? = rootDir

        @JvmStatic
        fun defaultMMKV(): MMKV {
            val context = checkNotNull(appContext) { "MMKV.initialize(context) was not called" }
            return MMKV(context.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE))
        }
    }
}
