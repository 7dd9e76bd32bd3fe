/*
 * Passes each new value to the view model as an ImageList, together with the key given at
 * construction, so the view model can build grid items.
 */
package app.background.observer

import androidx.lifecycle.Observer
import app.camera.result.vm.ChangeBgGridViewModel
import app.face.config.remote.ImageList
import com.mc.cpyr.molule_change_background.view.fragment.ThumbnailFragment

class ThumbnailObserver<T>(val fragment: ThumbnailFragment, val key: String) : Observer<T> {
    @Override
    override fun onChanged(t: T) {
        // A value that is not an ImageList throws a ClassCastException here.
        val imageList = t as ImageList
        val viewModel = fragment.viewModel
        viewModel.buildGridItems(imageList, key)
    }

}
