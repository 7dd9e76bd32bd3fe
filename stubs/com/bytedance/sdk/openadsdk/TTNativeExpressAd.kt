// Stand-in for Pangle's TTNativeExpressAd (com.bytedance.sdk.openadsdk): render() makes a solid view
// with the word "AD" and reports it rendered; a click on it reports a click. It never pays.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView

class TTNativeExpressAd(private val context: Context) {

    private var listener: ExpressAdInteractionListener? = null
    private var dislike: TTAdDislike.DislikeInteractionCallback? = null

    fun getMediaExtraInfo(): Map<String, Any?> = mapOf("request_id" to "placeholder")

    fun setExpressInteractionListener(listener: ExpressAdInteractionListener?) {
        this.listener = listener
    }

    fun setDislikeCallback(activity: Activity?, callback: TTAdDislike.DislikeInteractionCallback?) {
        dislike = callback
    }

    fun render() {
        val view = TextView(context).apply {
            text = "AD"
            gravity = Gravity.CENTER
            setBackgroundColor(Color.LTGRAY)
            setOnClickListener { v -> listener?.onAdClicked(v, 1) }
            setOnLongClickListener { dislike?.onSelected(0, "not interested", false); true }
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) { listener?.onAdShow(v, 1) }
                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
        listener?.onRenderSuccess(view, 300f, 150f)
    }

    /** A destroyed ad drops its listeners and reports nothing more. */
    fun destroy() {
        listener = null
        dislike = null
    }

    interface ExpressAdInteractionListener {
        fun onAdClicked(view: View?, type: Int)
        fun onAdShow(view: View?, type: Int)
        fun onRenderFail(view: View?, msg: String?, code: Int)
        fun onRenderSuccess(view: View?, width: Float, height: Float)
    }
}
