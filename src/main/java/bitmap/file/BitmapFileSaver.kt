package bitmap.file

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import o0OO0oO.oo0oOo0.oo0oOo0.ooO00oo.o00O_2
import o0OO0oO.oo0oOo0.oo0oOo0.ooO00oo.oOo00OoO_2

class BitmapFileSaver<T>(
  private val path: String,
  private val bitmap: Bitmap,
) : o00O_2<String> {

  @Throws(IOException::class)
  override fun oo0oOo0(emitter: oOo00OoO_2<String>) {
    val file = File(path)
    if (file.exists()) file.delete()
    val fos = FileOutputStream(file)
    if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
      fos.flush()
      fos.close()
      bitmap.recycle()
    }
    emitter.ooO00oo(path)
  }
}
