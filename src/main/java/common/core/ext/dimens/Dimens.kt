package common.core.ext.dimens

import android.content.Context
import android.util.TypedValue

/** [dp] density-independent pixels in pixels on this context's screen. */
fun Context.dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
