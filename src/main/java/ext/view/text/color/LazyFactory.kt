package ext.view.text.color

import android.widget.TextView
import androidx.annotation.ColorInt

/** Text colour helper of the wallet views. */
object LazyFactory {
    fun setTextColor(view: TextView, @ColorInt color: Int) {
        view.setTextColor(color)
    }
}
