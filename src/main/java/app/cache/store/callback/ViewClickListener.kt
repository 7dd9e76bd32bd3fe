/*
 * Forwards only selecting toggles to the wrapped click listener and always reports the toggle as
 * handled.
 */
package app.cache.store.callback

import android.view.View
import app.ui.listener.OnViewToggleListener

internal class ViewClickListener(private val listener: View.OnClickListener?) : OnViewToggleListener {

    override fun onToggle(view: View?, isSelected: Boolean): Boolean {
        if (isSelected) listener?.onClick(view)
        return true
    }
}
