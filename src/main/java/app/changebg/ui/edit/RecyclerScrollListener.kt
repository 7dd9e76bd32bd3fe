/*
 * Keeps the activity's item list and tab bar in step while the list scrolls. When isEditing is
 * set, a scroll-state change brings the item at activity.count into view and sets the flag again
 * if a second pass is needed. When hasChanged is set, each scroll moves the tab indicator to the
 * selectionMap entries whose range spans the last visible position.
 */
package app.changebg.ui.edit

import androidx.recyclerview.widget.RecyclerView
import app.background.edit.BackgroundEditActivity
import app.camera.image.MmkvHolder
import o000OO0O.oOOoOOOo.oOo00OoO_2

class RecyclerScrollListener(private val activity: BackgroundEditActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (activity.isEditing) {
            activity.isEditing = false
            val manager = activity.layoutManager
            val index = activity.count
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            // Example: with first=5 and last=9, count=3 jumps straight to 3, count=7
            // smooth-scrolls by child 2's left edge so it lines up at the start, and count=12
            // takes the else branch.
            if (index <= first) {
                recyclerView.scrollToPosition(index)
            } else if (index <= last) {
                val view = recyclerView.getChildAt(index - first)
                recyclerView.smoothScrollBy(view.left, 0)
            } else {
                // Target lies past the visible items: jump there and finish on the next scroll state change
                recyclerView.scrollToPosition(index)
                activity.count = index
                activity.isEditing = true
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (activity.hasChanged) {
            val lastVisible = activity.layoutManager.findLastVisibleItemPosition()
            val firstVisible = activity.layoutManager.findFirstVisibleItemPosition()
            // Entries whose range strictly contains the last visible position
            val visibleMap = activity.selectionMap
                .filter { (it.value[0] < lastVisible) && (it.value[1] > lastVisible) }
            for (entry in visibleMap.entries) {
                MmkvHolder.getInstance().log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 192) + entry.key)
                activity.binding.tabs
                    .tabLayout
                    .setScrollPosition(entry.key, 0f, true, true)
            }
        }
    }
}
