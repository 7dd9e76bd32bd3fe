/*
 * Writes a bitmap to a file path as PNG when an Observable is subscribed, then emits that path.
 */
package bitmap.file

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter

class BitmapFileSaver<T>(
  private val path: String,
  private val bitmap: Bitmap,
) : ObservableOnSubscribe<String> {

  @Throws(IOException::class)
  override fun subscribe(emitter: ObservableEmitter<String>) {
    val file = File(path)
    // Removes any old file so the new PNG is written fresh.
    if (file.exists()) file.delete()
    val fos = FileOutputStream(file)
    // Flush, close and recycle run only when compress returns true.
    if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
      fos.flush()
      fos.close()
      bitmap.recycle()
    }
    // Emits the path whether or not compression succeeded; onComplete is never called.
    emitter.onNext(path)
  }
}
