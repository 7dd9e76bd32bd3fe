/*
 * Converts a whole dp count to pixels through DensityUtil's float conversion.
 */
package app.ext.size

import android.content.Context
import app.ui.util.DensityUtil

fun dp2px(context: Context, dp: Int): Int = DensityUtil.dp2px(context, dp.toFloat())
