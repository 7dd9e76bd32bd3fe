package app.gallery.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.magic.camera.ui.databinding.ContainerBinding
import app.magic.camera.ui.databinding.GalleryBinding
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

class ScrollToTopClickListener(private val fragment: MagicCameraFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val appBarLayout = (fragment.getBinding() as ContainerBinding).headerLayout
        val params = appBarLayout.getLayoutParams()
        val behavior = (params as CoordinatorLayout.LayoutParams).oo0oOo0_4
        if (behavior is AppBarLayout.Behavior) {
            val topAndBottomOffset = behavior.ooOo0o0O()
            if (topAndBottomOffset != 0 && fragment.faceItems.size > 0) {
                val currentFragment = fragment.faceItems[fragment.pageIndex] as CameraPageFragment
                val galleryBinding = currentFragment.getBinding() as GalleryBinding
                galleryBinding.recyclerView.scrollToPosition(0)
                behavior.o0o000oO(0)
            }
        }
    }
}
