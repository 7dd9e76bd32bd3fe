/*
 * Supplies pager pages: the page count comes from the list passed in, but each page is taken from
 * the wallpaper fragment's own items.
 */
package app.ui.list

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment

class WallpaperPagerAdapter(
    private val fragment: WallpaperFragment,
    private val items: List<*>,
    parent: Fragment
) : FragmentStateAdapter(parent.childFragmentManager, parent.lifecycle) {

    override fun getItemCount(): Int = items.size

    /**
     * Both lists must stay the same length, or a position past the end of fragment.items throws.
     */
    override fun createFragment(position: Int): Fragment {
        return fragment.items[position] as Fragment
    }
}
