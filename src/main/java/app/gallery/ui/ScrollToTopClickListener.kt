/*
 * On click, scrolls the current page's gallery list back to the top and fully expands the app bar.
 * It reads the offset from the app bar's behavior and acts only when the bar is offset and pages
 * exist.
 */
package app.gallery.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.camera.module.magic.databinding.MagicCameraBinding as ContainerBinding
import app.camera.feature.gallery.databinding.GalleryBinding
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

class ScrollToTopClickListener(private val fragment: MagicCameraFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val appBarLayout = (fragment.binding as ContainerBinding).appBarLayout
        val params = appBarLayout.getLayoutParams()
        val behavior = (params as CoordinatorLayout.LayoutParams).behavior
        if (behavior is AppBarLayout.Behavior) {
            val topAndBottomOffset = behavior.topAndBottomOffset
            // An offset of 0 means the bar is already fully expanded, so nothing changes;
            // pageIndex must be a valid index into faceItems.
            if (topAndBottomOffset != 0 && fragment.faceItems.size > 0) {
                val currentFragment = fragment.faceItems[fragment.pageIndex] as CameraPageFragment
                val galleryBinding = currentFragment.binding as GalleryBinding
                galleryBinding.recyclerView.scrollToPosition(0)
                // Resetting the offset to 0 expands the app bar again to match the list scroll.
                behavior.setTopAndBottomOffset(0)
            }
        }
    }
}
