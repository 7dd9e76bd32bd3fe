/*
 * Routes a toggle to one of two optional click listeners, positive when selected and negative when
 * deselected, and always returns true.
 */
package app.cache.store.callback

import android.view.View
import app.ui.listener.OnViewToggleListener

internal class ViewClickPair(
    private val positiveListener: View.OnClickListener?,
    private val negativeListener: View.OnClickListener?
) : OnViewToggleListener {
    override fun onToggle(view: View?, isSelected: Boolean): Boolean {
        if (isSelected) positiveListener?.onClick(view)
        else negativeListener?.onClick(view)
        return true
    }
}
