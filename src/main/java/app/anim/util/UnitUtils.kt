/*
 * Number formatting and dp/px conversion using the system display density.
 */
@file:JvmName("UnitUtils")

package app.anim.util

import android.content.res.Resources
import app.common.text.LookupStrings
import kotlin.math.roundToInt

fun formatFloat(
  value: Float,
  decimal: Int
): String =
  String.format(LookupStrings.decode(byteArrayOf(), 242) + decimal + "", value)

/**
 * Rounds to nearest: 10 dp at density 2.75 gives 27.5, which becomes 28 px.
 */
fun dpToPx(dp: Int) = Resources.getSystem().let { (dp * it.displayMetrics.density).roundToInt() }

fun pxToDp(px: Float) = Resources.getSystem().let { (px / it.displayMetrics.density).roundToInt() }
