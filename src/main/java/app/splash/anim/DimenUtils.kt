/*
 * Converts dp to pixels using the display metrics of the app context; at density 2.0, 60dp gives
 * 120px.
 */
package app.splash.anim

import android.util.TypedValue
import app.base.di.AppComponentHolder

object DimenUtils {
    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        AppComponentHolder.baseAppComponent.context.resources.displayMetrics
    )
}
