/*
 * Gives the app's package name and tells whether the device has a connected network, both read
 * from the Context passed in.
 */
package app.base.core.util

import android.content.Context
import android.net.ConnectivityManager

object StringUtils {

    /** The app's package name. */
    @JvmStatic
    fun nameOf(context: Context): String = context.packageName

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing service, or one that is not a ConnectivityManager, counts as no network.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
