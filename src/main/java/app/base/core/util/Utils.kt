package app.base.core.util

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import app.base.di.AppComponentHolder
import app.bootstrap.AppBootstrap

/** The device's and the app's details the ad requests carry. */
object Utils {

    private val context get() = AppComponentHolder.baseAppComponent.getContext()

    /** The channel the app was built for. */
    val channel: String get() = AppBootstrap.trigger()

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getAppVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getPackageName(): String = context.packageName

    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""
}
