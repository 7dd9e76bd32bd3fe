/*
 * Reads a string from the preferences file named after the package plus "_preferences", returning
 * defaultValue when the key is missing.
 */
package com.app.base.core.util.prefs

import android.content.Context

/** Reads the app's default preferences. */
object AppPrefs {
    fun getString(context: Context, key: String, defaultValue: String): String =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .getString(key, defaultValue) ?: defaultValue
}
