package app.wallpaper.viewmodel

import android.graphics.Bitmap
import app.base.viewmodel.BaseViewModel
import lib.event.Emitter

/**
 * 传递位图数据的 ViewModel
 */
class BitmapHolder : BaseViewModel() {
    var bitmap = Emitter<Bitmap>()
}
