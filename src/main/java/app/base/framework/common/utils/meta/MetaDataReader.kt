/*
 * Reads one manifest meta-data value as text and falls back to the caller's default.
 */
package app.base.framework.common.utils.meta

import android.content.Context
import android.content.pm.PackageManager

/** Reads the application's manifest meta-data. */
object MetaDataReader {

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String): String {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // Any value type is turned to text with toString, so an Int 5 reads as "5". No
            // meta-data bundle or no such key gives the default.
            info.metaData?.get(key)?.toString() ?: defaultValue
        } catch (e: PackageManager.NameNotFoundException) {
            defaultValue
        }
    }
}
