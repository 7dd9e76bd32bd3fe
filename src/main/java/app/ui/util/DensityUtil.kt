/*
 * Converts density-independent pixels to whole pixels using the application's display density.
 */
package app.ui.util

import android.content.Context

object DensityUtil {
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.applicationContext.resources
            .displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; for example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (dpValue * scale + 0.5f).toInt()
    }
}
