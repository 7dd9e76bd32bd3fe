package app.common.ui.widget.dialog.helper

import android.view.ViewGroup

/** Window size of the reward dialogs: full width, as high as their content. */
object AppConfig {
    fun dialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
