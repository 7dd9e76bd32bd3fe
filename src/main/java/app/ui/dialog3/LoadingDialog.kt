/*
 * Loading dialog that is centred, sized to its content, and shows an optional text message.
 * setMessage always stores the text, but it only updates the view once onCreate has found that
 * view. onCreate then applies the stored text, so a message set before the dialog is created is
 * not lost.
 */
package app.ui.dialog3

import android.app.Dialog
import android.content.Context
import android.ngctsxjt.jbfctseasy.R
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class LoadingDialog(context: Context) : Dialog(context, R.style.jqm) {
    //显示的文字
    @JvmField
    var messageView: TextView? = null

    //文字内容
    @JvmField
    var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Makes the window wrap its content and centres it; this is skipped when the dialog has no
        // window or no window attributes.
        var window = window
        if (window != null) {
            var layoutParams = window?.attributes
            if (layoutParams != null) {
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams?.gravity = Gravity.CENTER
            }
        }

        val view =
            View.inflate(context, R.layout.m38, null)
        messageView = view.findViewById(R.id.yqg)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER

        setContentView(view, layoutParams)
        setMessage(message)
    }

    fun setMessage(message: String?) {
        this.message = message
        if (messageView != null) {
            // Null or empty text hides the view with GONE, so it takes no space; any other text is
            // shown.
            var visibility = View.GONE
            if (!TextUtils.isEmpty(this.message)) {
                messageView?.text = this.message
                visibility = View.VISIBLE
            }
            messageView?.visibility = visibility
        }
    }
}
