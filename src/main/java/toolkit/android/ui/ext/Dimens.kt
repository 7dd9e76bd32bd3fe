package toolkit.android.ui.ext

import android.content.Context

/** [value] dp in pixels. */
fun Context.dp(value: Int): Float = value * resources.displayMetrics.density
