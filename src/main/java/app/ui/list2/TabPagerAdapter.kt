/*
 * Gives a ViewPager2 two pages, PhotoListFragment at position 0 and ImageListFragment at 1, and
 * builds a new fragment from pageFactories on each request.
 */
package app.ui.list2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.camera.preview.handler.ImageListFragment
import app.camera.preview.handler.PhotoListFragment

/**
 * ViewPager2 适配器，按位置新建两个 Tab 的 Fragment。
 */
class TabPagerAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    /* ---------- 位置 -> Fragment 工厂 ---------- */
    val pageFactories: Map<Int, () -> Fragment> = mapOf(
        0 to { PhotoListFragment() },
        1 to { ImageListFragment() }
    )

    override fun getItemCount(): Int = pageFactories.size

    /**
     * The count equals the map size, so keys must stay 0 to size-1. Any other position throws
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment =
        pageFactories[position]?.invoke() ?: throw IndexOutOfBoundsException()
}
