package app.tabs.pager

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.ui.tabs.FragmentTabItem

/**
 * Pager adapter that just keeps a list of fragment tab items and can be updated
 */
class TabsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {

    @JvmField
    val items: MutableList<FragmentTabItem> = ArrayList()

    // Number of pages
    override fun getCount(): Int {
        return items.size
    }

    fun update(items: List<FragmentTabItem>?) {
        this.items.clear()
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items)
        }
        // Tell the pager that the items changed
        notifyDataSetChanged()
    }

    // Report every page as changed so the pager rebuilds them
    override fun getItemPosition(`object`: Any): Int {
        return -2
    }

    override fun saveState(): Parcelable? {
        // Do not save
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // Do not restore
    }

    override fun getItem(position: Int): Fragment = items[position].fragment!!

}
