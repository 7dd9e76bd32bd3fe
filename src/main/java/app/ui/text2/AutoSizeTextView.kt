/*
 * A text view that ties its helper to window attach and detach and switches its typeface to bold
 * while selected.
 */
package app.ui.text2

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.text.ScaledTextSizer as RefreshListener

class AutoSizeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @JvmField
    val helper: RefreshListener = RefreshListener(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in edit mode, so layout previews never attach the helper.
        if (!isInEditMode) {
            helper.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            helper.detach()
        }
    }

    fun setBaseTextSize(size: Float) {
        helper.baseTextSize = size
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            setTypeface(getTypeface(), Typeface.BOLD)
        } else {
            // Typeface.create is needed because setTypeface with NORMAL keeps a bold typeface as
            // it is; deriving a normal typeface removes the bold.
            setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL), Typeface.NORMAL)
        }
    }
}
