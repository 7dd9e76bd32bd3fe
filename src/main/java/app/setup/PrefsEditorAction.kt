/*
 * Stages one string key-value pair on the SharedPreferences editor passed in; applying or
 * committing the edit is left to whoever invoked it.
 */
package app.setup

import android.content.SharedPreferences

/**
 * 写入[SharedPreferences]的key-value键值对
 */
class PrefsEditorAction(val key: String, val value: String) :
    (SharedPreferences.Editor) -> Unit {
    /**
     * 写入key-value键值对
     */
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }
}
