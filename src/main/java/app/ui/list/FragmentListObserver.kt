/*
 * Rebuilds the owner fragment's pages whenever the observed list of type names changes: one
 * ProductListFragment per name, carrying that name in its arguments. The same list feeds the pager
 * adapter and the tab titles, so page n, tab n and entry n always match. Steps run in this order:
 * pages, adapter, tab mediator, selection listener, then the first tab's style.
 */
package app.ui.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.camera.image.MmkvHolder
import app.ui.binding.WallpaperBinding
import com.google.android.material.tabs.TabLayoutMediator
import androidx.lifecycle.Observer
import support.strings.StringDecoder
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment

/**
 * FragmentListObserver.kt - rebuilds the pages and tabs of WallpaperFragment
 * from the received list of types
 */
class FragmentListObserver(
    val wallpaperFragment: WallpaperFragment
) : Observer<List<String>> {

    override fun onChanged(it: List<String>) {
        MmkvHolder.store.log(StringDecoder.decode(byteArrayOf(), 226))

        val owner = wallpaperFragment

        val items = owner.items
        items.clear()

        for (str in it) {
            // One page per type, with the type passed in the arguments
            val fragment = ProductListFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(), 35), str)
            fragment.arguments = bundle
            owner.items.add(fragment)
        }

        val pagerAdapter = WallpaperPagerAdapter(owner, it, owner)

        (owner.binding as WallpaperBinding).viewPager.offscreenPageLimit = 1
        (owner.binding as WallpaperBinding).viewPager.isSaveEnabled = false
        (owner.binding as WallpaperBinding).viewPager.adapter = pagerAdapter

        // Must come after the adapter is set, since attach() throws when the pager has no adapter;
        // the two flags turn on auto refresh and smooth scrolling.
        TabLayoutMediator(
            (owner.binding as WallpaperBinding).tabLayout,
            (owner.binding as WallpaperBinding).viewPager,
            true, true,
            TabTitleBinder(it)
        ).attach()

        val tabLayout = (owner.binding as WallpaperBinding).tabLayout
        val listener = TabSelectionListener(owner)
        tabLayout.addOnTabSelectedListener(listener) // the layout adds a listener once

        // An empty list leaves no tabs, so getTabAt(0) returns null and that null is passed on to
        // updateTabStyle.
        owner.updateTabStyle((owner.binding as WallpaperBinding).tabLayout.getTabAt(0), true)
    }
}
