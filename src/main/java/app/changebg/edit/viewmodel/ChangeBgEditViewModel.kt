package app.changebg.edit.viewmodel

import android.graphics.Bitmap
import app.base.viewmodel.BaseViewModel
import app.core.common.event.Event
import app.net.connection.FaceSample
import support.live.Emitter

class ChangeBgEditViewModel : BaseViewModel() {
    val segmentResults = Emitter<Event<FaceSample>?>()
    val sourcePath = Emitter<String>()
    var maskPath = Emitter<String?>()
    var outputPath = Emitter<String?>()
    var errorMessage = Emitter<String?>()
    var previewBitmap = Emitter<Bitmap?>()
}
