package app.face.core.camera.util

import android.graphics.Bitmap
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Blurs [source] (box blur, two passes split across [EXECUTOR]'s threads); the caller keeps the outcome in [result]. */
class BitmapBlur(val source: Bitmap) {
    var result: Bitmap? = null

    class BlurProcess {
        /**
         * One share of one pass over [pixels]: pass 1 blurs the rows of share [index] of [cores] along x,
         * pass 2 blurs its columns along y.
         */
        class BlurTask(
            private val pixels: IntArray,
            private val width: Int,
            private val height: Int,
            private val radius: Int,
            private val cores: Int,
            private val index: Int,
            private val round: Int
        ) : Callable<Void?> {
            override fun call(): Void? {
                if (round == 1) {
                    for (y in height * index / cores until height * (index + 1) / cores) {
                        blurLine(y * width, 1, width)
                    }
                } else {
                    for (x in width * index / cores until width * (index + 1) / cores) {
                        blurLine(x, width, height)
                    }
                }
                return null
            }

            // Averages each pixel of one line with its neighbours within the radius, channel by channel
            private fun blurLine(start: Int, step: Int, count: Int) {
                val line = IntArray(count) { pixels[start + it * step] }
                for (i in 0 until count) {
                    val from = maxOf(0, i - radius)
                    val to = minOf(count - 1, i + radius)
                    var a = 0; var r = 0; var g = 0; var b = 0
                    for (j in from..to) {
                        val c = line[j]
                        a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                    }
                    val n = to - from + 1
                    pixels[start + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
                }
            }
        }
    }

    companion object {
        @JvmField
        val THREAD_COUNT: Int = Runtime.getRuntime().availableProcessors()

        @JvmField
        val EXECUTOR: ExecutorService = Executors.newFixedThreadPool(THREAD_COUNT)
    }
}
