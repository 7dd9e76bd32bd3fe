// Stand-in for the Luban image compressor (top.zibin:Luban, not served by Maven Central): scales down and re-encodes as JPEG.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses each loaded image on the calling thread and calls the listener there, whereas Luban
 * compresses on a background executor and posts onStart, onSuccess and onError to the main thread.
 */
interface OnCompressListener {
    fun onStart()
    fun onSuccess(file: File?)
    fun onError(e: Throwable?)
}

class Luban private constructor(private val builder: Builder) {

    companion object {
        @JvmStatic
        fun with(context: Context): Builder = Builder(context)
    }

    class Builder(val context: Context) {
        val paths = ArrayList<String>()
        var targetDir: String? = null
        var leastCompressSize = 100
        var listener: OnCompressListener? = null

        fun load(path: String): Builder = apply { paths.add(path) }
        fun ignoreBy(size: Int): Builder = apply { leastCompressSize = size }
        fun launch() = Luban(this).launch()
    }

    private fun launch() {
        val l = builder.listener
        for (path in builder.paths) {
            l?.onStart()
            try {
                l?.onSuccess(compress(File(path)))
            } catch (e: Throwable) {
                l?.onError(e)
            }
        }
    }

    /** Files under the least size (KB) stay as they are; others are halved until the long side is at most 1280 px. */
    private fun compress(src: File): File {
        if (src.length() <= builder.leastCompressSize * 1024L) return src
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(src.path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) sample *= 2
        val bitmap = BitmapFactory.decodeFile(src.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IllegalArgumentException("not an image: " + src.path)
        val dir = File(builder.targetDir ?: builder.context.cacheDir.path).apply { mkdirs() }
        val out = File(dir, System.currentTimeMillis().toString() + ".jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
        return out
    }
}
