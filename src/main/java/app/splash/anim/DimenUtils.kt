package app.splash.anim

import android.util.TypedValue
import app.core.base.infra.di.AppComponentHolder

object DimenUtils {
    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        AppComponentHolder.baseAppComponent.context.resources.displayMetrics
    )
}
