/*
 * Forwards RecyclerView child attach and detach events to the layout manager's page change
 * listener. Nothing is reported when no listener is set.
 */
package app.wallpaper.popup

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager

class ViewPagerAttachListener(private val layoutManager: ViewPagerLayoutManager) :
    RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        // The flag is true when currentPosition is zero or more and false when it is negative. The
        // position is the attached view's adapter position.
        if (layoutManager.currentPosition >= 0) {
            layoutManager.pageChangeListener
                ?.onPageSelected(true, layoutManager.getPosition(view))
        } else {
            layoutManager.pageChangeListener
                ?.onPageSelected(false, layoutManager.getPosition(view))
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        if (layoutManager.pageChangeListener != null) {
            // A detach reports idle only while the user is dragging.
            if (layoutManager.recyclerView?.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                layoutManager.pageChangeListener?.onPageIdle()
            }
        }
    }
}
