package app.toolkit.view.support.binding.adapter

import android.view.View

/** Binding adapters for a view's visibility. */
object VisibilityAdapters {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
