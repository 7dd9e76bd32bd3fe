package app.base.ui.common.setting.theme

import android.view.ViewGroup

/** Window defaults of the app's dialogs. */
object AppConfig {
    /** Dialogs are as high as their content. */
    fun dialogThemeResId(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun dialogAnimStyle(): Int = android.R.style.Animation_Dialog
}
