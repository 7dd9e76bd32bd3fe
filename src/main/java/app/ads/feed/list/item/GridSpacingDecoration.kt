/*
 * Sets item offsets for a GridLayoutManager grid so each column gets the same total horizontal
 * inset. includeEdge chooses whether the outer edges and the first row also get the full spacing.
 */
package app.ads.feed.list.item

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(var spacing: Int, var includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    var paint = Paint().apply {
        this.color = Color.WHITE
    }
    init {
        paint.alpha = 60 * 255 / 100
        paint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no layout manager set, no offsets are applied.
        val manager = parent.layoutManager as GridLayoutManager?
        manager?.let {
            val spanCount = it.spanCount
            val position = parent.getChildLayoutPosition(view)
            val column = position % spanCount
            if (!includeEdge) {
                // 中间宽度
                outRect.left = spacing * column / spanCount
                // For example, with spacing 30 and 3 spans, the columns get left/right 0/20, 10/10
                // and 20/0, so the outer edges stay flush.
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing
                }
            } else {
                // In the same case with edges, the columns get 30/10, 20/20 and 10/30, giving the
                // full 30 at both outer sides.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (position < spanCount) {
                    // spans 第一行
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            }
        }
    }
}
