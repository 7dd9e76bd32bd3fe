// Stand-in for the vimedia SDK's NativeData (obfuscated getters as the code calls them):
// a placeholder native ad whose media view is a solid view with the word "AD".
package com.vimedia.ad.nat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.vimedia.ad.common.ADParam

open class NativeData(private val context: Context, private val param: ADParam) {

    var mImageList: List<String>? = null
    @JvmField
    var mIconUrl: String? = null
    @JvmField
    var mLogoBitmap: Bitmap? = null
    var renderType: String? = null

    /** Title. */
    open fun OOOO(): String? = "AD"
    /** Description. */
    open fun ooO00oo(): String? = "placeholder ad"
    /** Button text. */
    open fun oo0oOo0(): String? = null
    /** The media view. */
    fun ooO0Oooo(): View? = TextView(context).apply {
        text = "AD"
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300)
    }

    /** Set by an adapter: registers the ad's views with its network. */
    @JvmField
    var mRegisterListener: RegisterListener? = null

    interface RegisterListener {
        fun registerView(adView: ViewGroup, views: MutableList<View>, params: FrameLayout.LayoutParams?)
    }

    /** Clicks on the given views report a click. */
    fun registerView(container: ViewGroup, clickViews: List<View>) {
        (clickViews.ifEmpty { listOf(container) }).forEach { v -> v.setOnClickListener { param.onClicked() } }
    }
}
