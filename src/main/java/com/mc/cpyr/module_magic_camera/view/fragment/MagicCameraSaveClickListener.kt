/*
 * On a save tap, disables the button, takes the selected item's image from the fragment, and saves
 * it to the gallery in a coroutine on the fragment's lifecycle scope; the outcome sets the item's
 * done flag, the button text and the result dialog.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.ngctsxjt.jbfctseasy.R
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import app.bootstrap.EventDispatcher
import app.camera.face.dispatch.FaceConfig
import app.camera.image.ImageUtils
import app.camera.image.MmkvHolder
import app.support.text.codec.impl.StringCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o000OO0O.oOOoOOOo.oOo00OoO_2

class MagicCameraSaveClickListener(
    private val fragment: MagicCameraResultFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 99))
        FaceConfig.applyFace(oOo00OoO_2.oOOooOo0(byteArrayOf(), 87))

        (v as AppCompatButton).isEnabled = false

        // Indexes the fragment's items with selectedPosition, so that index must be in range.
        val result = fragment.items[fragment.selectedPosition].result

        val bitmap = result?.image

        MmkvHolder.instance.log(StringCodec.decode(byteArrayOf(), 141) + bitmap)
        // A null result or image skips the save entirely: no dialog appears and the button stays
        // disabled.
        bitmap?.let {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                val saveToGallery = ImageUtils.saveToGallery2(fragment.requireContext(), it)

                MmkvHolder.instance.log(StringCodec.decode(byteArrayOf(), 38) + saveToGallery)
                // The same Boolean both picks the message and is passed on to showResultDialog.
                if (saveToGallery) {
                    fragment.items[fragment.selectedPosition].done = true

                    v.text = oOo00OoO_2.oOOooOo0(byteArrayOf(), 9)
                    fragment.showResultDialog(fragment.getString(R.string.save_success), saveToGallery)
                } else {
                    fragment.items[fragment.selectedPosition].done = false

                    v.text = StringCodec.decode(byteArrayOf(), 230)
                    fragment.showResultDialog(fragment.getString(R.string.save_failed), saveToGallery)
                }
            }
        }
    }
}
