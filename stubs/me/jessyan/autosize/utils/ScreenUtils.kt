// Stand-in for AndroidAutoSize's ScreenUtils (me.jessyan.autosize.utils): the screen's size in pixels.
package me.jessyan.autosize.utils

import android.content.Context

object ScreenUtils {

    @JvmStatic
    fun getScreenSize(context: Context?): IntArray {
        val metrics = context!!.resources.displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
}
