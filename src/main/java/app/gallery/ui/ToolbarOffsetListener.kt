/*
 * Shows the back button only after the app bar collapses more than 1000 pixels.
 */
package app.gallery.ui

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

internal class ToolbarOffsetListener(
    private val fragment: MagicCameraFragment
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val button = fragment.binding.backButton
        // The offset is 0 when fully expanded and negative when collapsing: -1200 shows the
        // button, -500 hides it.
        val visibility = if (verticalOffset < -1000) View.VISIBLE else View.INVISIBLE
        button.visibility = visibility
    }
}
