package app.common.ui.base.util.drawable.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A solid [color] shape whose corners are rounded by [setRadius]. */
class RoundedColorDrawable(context: Context?, color: Int) : GradientDrawable() {
    init {
        setColor(color)
    }

    fun setRadius(radius: Float) {
        cornerRadius = radius
    }
}
