/*
 * On each observed ImageList, logs a decoded marker to MmkvHolder's store, sets the toolbar
 * container's scroll flags, and passes the list to the activity view model's publishTypes.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import app.face.config.remote.ImageList
import app.camera.image.MmkvHolder
import app.util.text.codec.bytes.ByteStringDecoder
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

internal class ToolbarScrollObserver<T>(
    private val fragment: MagicCameraFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        val list = value as ImageList
        MmkvHolder
        MmkvHolder.store.log(ByteStringDecoder.decode(byteArrayOf(), 44))
        MagicCameraFragment.DEFAULT_INDEX
        val params = fragment.binding.toolbarContainer.layoutParams
        (params as AppBarLayout.LayoutParams).scrollFlags = 1
        fragment.activityViewModel.publishTypes(list)
    }
}
