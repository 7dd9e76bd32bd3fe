/*
 * Rebuilds the camera fragment's tab pager each time a list of titles is observed. Each title
 * becomes a CameraPageFragment whose arguments carry its title and position, collected in the
 * fragment's faceItems. The pager adapter is then set on the ViewPager, tabs are linked through
 * TabLayoutMediator, and the first tab is styled as selected.
 */
package app.gallery.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import app.util.text.codec.bytes.ByteStringDecoder
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import o000OO0O.oOOoOOOo.oOo00OoO_2

internal class PagerSetupObserver<T>(
    private val fragment: MagicCameraFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        val titles = value as List<String>
        MagicCameraFragment.DEFAULT_INDEX
        // Cleared first so a later emission replaces the pages instead of appending: two titles
        // followed by three leave three pages, not five.
        fragment.faceItems.clear()
        for ((index, title) in titles.withIndex()) {
            val titleKey = ByteStringDecoder.decode(byteArrayOf(), 238)
            val indexKey = oOo00OoO_2.oOOooOo0(byteArrayOf(), 235)
            val page = CameraPageFragment()
            val bundle = Bundle()
            bundle.putString(titleKey, title)
            // The index is the page's zero-based position in titles, matching its tab position.
            bundle.putInt(indexKey, index)
            page.arguments = bundle
            fragment.faceItems.add(page)
        }
        fragment.viewPagerAdapter = MagicPagerAdapter(
            fragment, titles, fragment
        )
        fragment.binding.viewPager.offscreenPageLimit = 1
        // With saving disabled, the ViewPager keeps no saved state, so the pages built here are
        // not overridden by a restored one.
        fragment.binding.viewPager.isSaveEnabled = false
        fragment.binding.viewPager.adapter = fragment.viewPagerAdapter
        TabLayoutMediator(
            fragment.binding.tabLayout, fragment.binding.viewPager, true, true,
            TabTitleConfigurator(fragment, titles)
        ).attach()
        val tabLayout = fragment.binding.tabLayout
        val tab = TabSelectListener(fragment)
        tabLayout.addOnTabSelectedListener(tab) // the layout adds a listener once
        fragment.updateTabStyle(tabLayout.getTabAt(0), true)
    }
}
