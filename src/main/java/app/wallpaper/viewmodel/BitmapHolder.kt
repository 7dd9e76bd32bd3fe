/*
 * ViewModel holding one Emitter through which a bitmap is handed to observers.
 */
package app.wallpaper.viewmodel

import android.graphics.Bitmap
import app.ui.base.mvvm.BaseViewModel
import support.live.Emitter

/**
 * 传递位图数据的 ViewModel
 */
class BitmapHolder : BaseViewModel() {
    var bitmap = Emitter<Bitmap>()
}
