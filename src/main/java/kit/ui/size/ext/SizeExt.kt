package kit.ui.size.ext

import android.content.Context

// dp to whole pixels
fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
