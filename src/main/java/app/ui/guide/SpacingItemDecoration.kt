/*
 * Item decoration for a two-column staggered grid. It converts spacing from dp to pixels.
 * Even-span items get half the gap on their right and odd-span items half on their left, and every
 * item gets a full gap below.
 */
package app.ui.guide

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 两列瀑布流的间距，spacing 以 dp 计
 */
class SpacingItemDecoration : RecyclerView.ItemDecoration {
    var spacing: Int

    constructor(spacing: Int) : super() {
        this.spacing = spacing
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams
        // The cast throws if the RecyclerView uses a different layout manager.
        val span = (layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
        // Unit 1 is COMPLEX_UNIT_DIP; for example, spacing 10 at density 3 gives px 30, so each
        // column gets 15 on its inner side.
        val px = TypedValue.applyDimension(1, spacing.toFloat(), Resources.getSystem().displayMetrics).toInt()

        val left: Int
        val right: Int
        if (span % 2 == 0) {
            left = 0
            right = px / 2
        } else {
            left = px / 2
            right = 0
        }

        outRect.left = left
        outRect.right = right
        outRect.bottom = px
    }
}
