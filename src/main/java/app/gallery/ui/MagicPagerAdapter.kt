/*
 * Feeds ViewPager2 pages for a MagicCameraFragment: the page count comes from the fragments list,
 * and each page comes from the camera fragment's faceItems.
 */
package app.gallery.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

class MagicPagerAdapter(private val fragment: MagicCameraFragment, private val fragments: List<*>, host: Fragment) : FragmentStateAdapter(host.childFragmentManager, host.lifecycle) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        // faceItems must hold at least getItemCount entries for every position to resolve.
        return fragment.faceItems[position]
    }
}
