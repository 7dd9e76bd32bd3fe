// Stand-in for the vimedia SDK's NativeData (obfuscated getters as the code calls them):
// a placeholder native ad whose media view is a solid view with the word "AD".
package com.vimedia.ad.nat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vimedia.ad.common.ADParam

class NativeData(private val context: Context, private val param: ADParam) {

    var mImageList: List<String>? = null
    var mIconUrl: String? = null
    var mLogoBitmap: Bitmap? = null
    var renderType: String? = null

    /** Title. */
    fun OOOO(): String? = "AD"
    /** Description. */
    fun ooO00oo(): String? = "placeholder ad"
    /** Button text. */
    fun oo0oOo0(): String? = null
    /** The media view. */
    fun ooO0Oooo(): View? = TextView(context).apply {
        text = "AD"
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300)
    }

    /** Clicks on the given views report a click. */
    fun registerView(container: ViewGroup, clickViews: List<View>) {
        (clickViews.ifEmpty { listOf(container) }).forEach { v -> v.setOnClickListener { param.onClicked() } }
    }
}
