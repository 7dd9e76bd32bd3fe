package app.tabs.pager

import android.os.Parcelable
import o000OO0O.o00O.ooO0Oooo.oO0OOoo0_2
import o000OO0O.o00O.ooO0Oooo.oooooO0O
import app.ui.tabs.FragmentTabItem

/**
 * Pager adapter that just keeps a list of fragment tab items and can be updated
 */
class TabsPagerAdapter(fm: oO0OOoo0_2) : oooooO0O(fm, 1) {

    @JvmField
    val items: MutableList<FragmentTabItem> = ArrayList()

    // Number of pages
    override fun o0Oo0oo(): Int {
        return items.size
    }

    fun update(items: List<FragmentTabItem>?) {
        this.items.clear()
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items)
        }
        // Tell the pager that the items changed
        ooO0OO0o()
    }

    // Report every page as changed so the pager rebuilds them
    override fun o00oooo(`object`: Any): Int {
        return -2
    }

    override fun oOO0OOOO(): Parcelable? {
        // Do not save
        return null
    }

    override fun oOo00OoO(state: Parcelable?, loader: ClassLoader?) {
        // Do not restore
    }

}
