package app.changebg.edit.viewmodel

import android.graphics.Bitmap
import app.base.viewmodel.BaseViewModel
import app.core.common.event.Event
import app.gallery.model.Photo
import app.net.connection.FaceSample
import app.changebg.segment.SegmentResult
import support.live.Emitter

class ChangeBgEditViewModel : BaseViewModel() {
    val segmentResults = Emitter<Event<FaceSample>?>()
    val sourcePath = Emitter<String>()
    var maskPath = Emitter<String?>()
    var outputPath = Emitter<String?>()
    var errorMessage = Emitter<String?>()
    var previewBitmap = Emitter<Bitmap?>()

    /** A photo picked in the gallery: its path goes to the editor, which cuts the portrait out of it. */
    fun onPhotoSelected(photo: Photo) {
        mediaPath.post(photo.caption)
    }

    // The editor's state, shared with its thumbnail strip and its dialogs
    /** The background picture picked on a strip. */
    val selectedBackground = Emitter<String>()
    val selectedId get() = selectedBackground
    val selectedTitle = Emitter<String>()
    /** The template picture the editor opened with. */
    val extraValue = Emitter<String>()
    /** The photo to cut the portrait out of. */
    val mediaPath = Emitter<String>()
    /** The compressed photo, on its way to the cut-out. */
    val stepState get() = segmentResults
    /** The cut-out, base64, to add as a sticker. */
    val stickerState get() = sourcePath
    val segmentState = Emitter<SegmentResult>()
    /** 1 shows the loading dialog, 0 closes it. */
    val loadingState = Emitter<Int>()
    val saveState = Emitter<Boolean>()
    /** The last picture saved. */
    val bitmapData get() = previewBitmap
    /** The picture the share dialog shows. */
    val bitmap get() = previewBitmap
}
