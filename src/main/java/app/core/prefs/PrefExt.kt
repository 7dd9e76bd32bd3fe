package app.core.prefs

import com.tencent.mmkv.MMKV

/** Stores [value] in the default store under this key. */
fun String.savePref(value: String) {
    MMKV.defaultMMKV().encode(this, value)
}
