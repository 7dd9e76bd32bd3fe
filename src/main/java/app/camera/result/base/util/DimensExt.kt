package app.camera.result.base.util

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in pixels. */
fun Float.dp(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
