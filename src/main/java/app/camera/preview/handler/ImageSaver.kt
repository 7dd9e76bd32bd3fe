/*
 * Holds an images LiveData and copies a bitmap drawable resource into a file as PNG, doing nothing
 * when the target file already exists.
 */
package app.camera.preview.handler

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.base.core.arch.ui.mvvm.viewmodel.BaseViewModel
import app.base.log.LogFactory
import app.ui.list2.ItemModel
import app.util.text.codec.bytes.ByteStringDecoder
import java.io.File
import java.io.FileOutputStream
import androidx.lifecycle.MutableLiveData

class ImageSaver : BaseViewModel() {

    val images = MutableLiveData<List<ItemModel>>()

    fun saveDrawable(file: File, resId: Int) {
        // An existing file is never overwritten, so repeated calls for the same path write at most
        // once.
        if (file.exists()) return

        LogFactory.log(ByteStringDecoder.decode(byteArrayOf(), 231) + file.path)
        val drawable = context.resources.getDrawable(resId)

        // Only bitmap-backed drawables pass this cast; any other drawable type throws
        // ClassCastException here.
        val bitmap = (drawable as BitmapDrawable).bitmap
        val out = FileOutputStream(file)
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)

        out.close()
    }

}
