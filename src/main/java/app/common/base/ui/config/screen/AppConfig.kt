package app.common.base.ui.config.screen

import android.view.ViewGroup
import app.base.di.baseAppComponent

/** The screen's width; a popup's size: as wide as the screen, as high as its content. */
object AppConfig {
    fun screenWidth(): Int = baseAppComponent.getContext().resources.displayMetrics.widthPixels

    fun dialogWidth(): Int = screenWidth()

    fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
