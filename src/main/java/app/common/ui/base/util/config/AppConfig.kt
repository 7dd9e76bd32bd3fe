package app.common.ui.base.util.config

import app.base.di.baseAppComponent

/** The screen's size in pixels. */
object AppConfig {
    fun screenWidth(): Int = baseAppComponent.getContext().resources.displayMetrics.widthPixels
    fun screenHeight(): Int = baseAppComponent.getContext().resources.displayMetrics.heightPixels
}
