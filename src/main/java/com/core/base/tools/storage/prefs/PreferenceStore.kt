/*
 * Reads and writes booleans and longs in the default SharedPreferences of the context the app
 * component supplies. The preferences are looked up again on every call rather than kept. Writes
 * use apply, so a new value is readable at once and reaches disk in the background.
 */
package com.core.base.tools.storage.prefs

import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.base.di.AppComponentHolder

/** The app's default SharedPreferences, reached by key. */
object PreferenceStore {

    @Suppress("DEPRECATION")
    private val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(AppComponentHolder.baseAppComponent.getContext())

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    val instance: PreferenceStore get() = this

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
}
