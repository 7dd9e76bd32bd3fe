// Stand-in for the vimedia core's image loader (ad.base.util.common.image.ImageLoader): fetches
// nothing; a local file is decoded, any other address gets a plain grey placeholder bitmap.
package ad.base.util.common.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.File

class ImageLoader private constructor() {

    fun load(context: Context?, url: String?, callback: ImageLoadCallback) {
        if (url.isNullOrEmpty()) {
            callback.onLoadFail(url, "empty url")
            return
        }
        val bitmap = if (File(url).isFile) BitmapFactory.decodeFile(url)
        else Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
        if (bitmap == null) callback.onLoadFail(url, "not an image") else callback.onLoadSuccess(url, bitmap)
    }

    interface ImageLoadCallback {
        fun onLoadSuccess(imageUrl: String?, bitmap: Bitmap?)
        fun onLoadFail(imageUrl: String?, errorMsg: String?)
    }

    companion object {
        private val holder by lazy { ImageLoader() }

        @JvmStatic
        fun getInstance(): ImageLoader = holder
    }
}
