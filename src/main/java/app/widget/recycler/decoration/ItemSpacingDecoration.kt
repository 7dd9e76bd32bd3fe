/*
 * Gives every item the same offset on all four sides, read from spacing each time offsets are
 * asked for.
 */
package app.widget.recycler.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.common.ui.base.layout.spacing.UniformSpacing

/** Puts [spacing] around each item of a list. */
class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    var spacing = UniformSpacing(0)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val size = spacing.size
        // Neighbouring items end up 2 × size apart: size 8 gives a gap of 16, and the default 0
        // gives none.
        outRect.set(size, size, size, size)
    }
}
