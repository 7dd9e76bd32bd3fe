/*
 * Reads a string setting for key through ConfigStore, and returns fallback when the store gives
 * null.
 */
package app.bridge.impl

import android.content.Context
import app.base.framework.common.utils.meta.MetaDataReader as ConfigStore
import java.util.concurrent.Callable

open class LookupCallable(
    val context: Context,
    val key: String,
    val fallback: String
) : Callable<String> {

    override fun call(): String {
        return ConfigStore.getString(context, key, fallback) ?: fallback
    }
}
