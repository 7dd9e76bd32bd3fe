package common.util.core.ext.view

import android.content.Context
import kotlin.math.roundToInt

/** dp to pixels on this context's screen. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
