/*
 * Shows a clickable, underlined span tinted with the theme's primary color, and runs a
 * caller-supplied action when tapped; ProgressDialogFragment attaches one to each phrase it finds.
 */
package app.ui.text.spans

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.di.AppComponentHolder
import app.base.core.common.util.theme.resolveAttrResource
import com.qq.e.R

class ActionClickSpan(
    private val action: () -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Making the highlight color transparent keeps the TextView from painting a tap highlight
        // over the span; other view types skip this step.
        if (widget is TextView) {
            widget.highlightColor = Color.TRANSPARENT
        }
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        val application = AppComponentHolder.baseAppComponent.application()
        val themeColor = resolveAttrResource(
            application,
            R.attr.colorPrimary
        )
        // A zero result means no color resource, so the fallback is used; any other value is
        // looked up as a color resource id.
        ds.color = if (themeColor != 0) {
            ContextCompat.getColor(
                application,
                themeColor
            )
        } else {
            Color.parseColor("")
        }
        ds.isUnderlineText = true
    }
}
