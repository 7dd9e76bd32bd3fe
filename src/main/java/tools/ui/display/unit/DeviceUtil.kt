package tools.ui.display.unit

import android.content.Context

object DeviceUtil {
    /** dp to pixels on this device's screen. */
    @JvmStatic
    fun dip2px(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
