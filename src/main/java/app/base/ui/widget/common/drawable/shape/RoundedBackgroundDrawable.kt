package app.base.ui.widget.common.drawable.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A background of one [color] with rounded corners ([setRadius], in pixels). */
class RoundedBackgroundDrawable(context: Context?, color: Int) : GradientDrawable() {

    init {
        setColor(color)
    }

    fun setRadius(radius: Float) {
        cornerRadius = radius
    }
}
