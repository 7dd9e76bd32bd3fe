package app.changebg.edit.viewmodel

import android.graphics.Bitmap
import app.base.viewmodel.BaseViewModel
import app.base.di.AppComponentHolder
import app.core.common.event.Event
import app.gallery.model.Photo
import app.net.connection.FaceSample
import support.live.Emitter

class ChangeBgEditViewModel : BaseViewModel() {
    val segmentResults = Emitter<Event<FaceSample>?>()
    val sourcePath = Emitter<String>()
    var maskPath = Emitter<String?>()
    var outputPath = Emitter<String?>()
    var errorMessage = Emitter<String?>()
    var previewBitmap = Emitter<Bitmap?>()

    /** A photo picked in the gallery: its path goes in, compressed, as the source to cut out. */
    fun onPhotoSelected(photo: Photo) {
        sourcePath.post(photo.caption)
        CompressBgCoroutine(this, AppComponentHolder.baseAppComponent.context(), photo.caption, 0, 1).run()
    }
}
