/*
 * Builds a popup window that shows the hz3 layout and closes when the user touches outside it.
 */
package app.wallpaper.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.widget.PopupWindow

class DismissablePopupWindow(val context: Context) : PopupWindow(context) {

    init {
        setContentView(
            LayoutInflater.from(context).inflate(
                R.layout.hz3,
                null
            )
        )
        // The background drawable and the outside-touchable and focusable flags let the window
        // receive outside touches, which TouchDismissListener turns into a dismissal.
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isFocusable = true
        setTouchInterceptor(TouchDismissListener(this))
    }
}
