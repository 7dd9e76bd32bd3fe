package ad.event.widget

import android.content.Context
import android.graphics.BitmapFactory
import androidx.appcompat.widget.AppCompatImageView
import java.io.File

/** An image view given its picture by address; local files are shown. */
class NetImageView(context: Context) : AppCompatImageView(context) {

    var imageUrl: String? = null
        private set

    fun setImageUrl(url: String?) {
        imageUrl = url
        val file = url?.removePrefix("file://")?.let { File(it) }
        if (file != null && file.isFile) {
            setImageBitmap(BitmapFactory.decodeFile(file.path))
        }
    }
}
