package app.base.core

import app.base.di.AppComponentHolder

/** Display facts of the device the app runs on. */
object AppConfig {

    /** Width of the screen in pixels. */
    @JvmStatic
    fun getScreenWidth(): Int =
        AppComponentHolder.baseAppComponent.getContext().resources.displayMetrics.widthPixels

    /** Height of the screen in pixels. */
    @JvmStatic
    fun getScreenHeight(): Int =
        AppComponentHolder.baseAppComponent.getContext().resources.displayMetrics.heightPixels
}
