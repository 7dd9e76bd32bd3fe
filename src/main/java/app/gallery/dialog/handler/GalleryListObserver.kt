/*
 * On each emitted album list, builds a new ChangeBgPopupWindow and stores it in the fragment,
 * replacing any earlier one. It then sets the animation style and makes the fragment both the
 * adapter listener and the dismiss callback.
 */
package app.gallery.dialog.handler

import android.ngctsxjt.jbfctseasy.R
import app.changebg.edit.popup.ChangeBgPopupWindow
import app.gallery.model.Photo
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import androidx.lifecycle.Observer
import app.gallery.model.Album

class GalleryListObserver<T>(private val fragment: GalleryDialogFragment): Observer<T> {
    override fun onChanged(t: T) {
        // The unchecked cast means a value that is not a List<Album> fails here or later when the
        // popup reads it.
        val photoList = t as List<Album>
        val fragmentActivity = fragment.requireActivity()
        val changeBgPopupWindow = ChangeBgPopupWindow(fragmentActivity, photoList)
        fragment.popupWindow = changeBgPopupWindow
        fragment.popupWindow?.let {
            it.setAnimationStyle(R.style.vb)
            changeBgPopupWindow.adapter?.listener = fragment
            changeBgPopupWindow.dismissCallback = fragment
        }

    }
}
