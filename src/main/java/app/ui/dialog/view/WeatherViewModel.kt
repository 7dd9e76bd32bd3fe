package app.ui.dialog.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A small popup over a page: [show] builds it from [layoutRes] and hands its view to [binder];
 * [showAt] opens it under an anchor view, [recordClick] counts a click on it and closes it.
 */
class WeatherViewModel {
    /** Binds the popup's content view. */
    interface ViewBinder {
        fun bind(contentView: View, viewModel: WeatherViewModel)
    }

    /** A binder under the charging screen's name. */
    interface Callback : ViewBinder

    var cancelable = true
    lateinit var context: Context
    var title: CharSequence? = null
    var layoutRes = 0
    var showCloseButton = false
    var binder: ViewBinder? = null
    var dismissListener: PopupWindow.OnDismissListener? = null

    // the charging screen's names for the same settings
    var anchorView: CharSequence? by this::title
    var layoutId: Int by this::layoutRes
    var focusable: Boolean by this::showCloseButton
    var onUnlockListener: ViewBinder? by this::binder
    var onShowListener: PopupWindow.OnDismissListener? by this::dismissListener

    fun create() = show()

    var popup: PopupWindow? = null
        private set
    var clicks = 0
        private set

    val isShowing: Boolean
        get() = popup?.isShowing == true

    fun show() {
        if (popup != null) return
        val content = LayoutInflater.from(context).inflate(layoutRes, null, false)
        popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = cancelable
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setOnDismissListener(dismissListener)
        }
        binder?.bind(content, this)
    }

    fun showAt(anchor: View) {
        show()
        popup?.showAsDropDown(anchor)
    }

    fun recordClick() {
        clicks++
        dismiss()
    }

    fun dismiss() {
        popup?.dismiss()
    }
}
