/*
 * Compresses an image file with the Luban builder, then rotates, optionally mirrors and downscales
 * the result, and hands it to ChangeBgEditViewModel through its segmentResults flow. run() picks
 * and creates an output directory, configures the compressor, registers a listener and only then
 * calls launch(). The start and error callbacks emit null, while success emits a ValueEvent
 * wrapping a FaceSample built from the file path, the transformed bitmap and its Base64 text. Each
 * emission is launched on the main dispatcher in GlobalScope, so it is not cancelled with the view
 * model.
 */
package app.changebg.edit.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import app.core.common.event.Event as ValueEvent
import app.base.di.AppComponentHolder
import app.net.connection.FaceSample
import app.camera.image.ImageUtils
import app.camera.image.MmkvHolder
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import app.util.text.TextCipher
import com.mc.cpyr.lib_camera.FaceType
import top.zibin.luban.Luban.Builder
import top.zibin.luban.OnCompressListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.strings.StringDecoder

/**
 * rotationDegrees is applied negated, and a mirror value of exactly 0 turns on horizontal
 * flipping; any other value leaves the image unflipped.
 */
class CompressBgCoroutine(
    private val viewModel: ChangeBgEditViewModel,
    private val context: Context,
    private val imagePath: String,
    private val rotationDegrees: Int,
    private val mirror: Int,
) {


    fun run() {
        val compressor = Builder(context)
        compressor.load(imagePath)

        // Internal files dir when external storage is not mounted and removable, else the external files dir
        val tempFilePath = if (!(Environment.getExternalStorageState() == TextCipher.decode(byteArrayOf(), 191)
                 || !Environment.isExternalStorageRemovable())
        ) {
            LogUtil.appendDecoded(
                byteArrayOf(), 141,
                StringBuilder().append(AppComponentHolder.baseAppComponent.application.filesDir.absolutePath)
            )
        } else {
            "${
                AppComponentHolder.baseAppComponent.application.getExternalFilesDir("")?.absolutePath
            }${StringDecoder.decode(byteArrayOf(), 143)}"
        }

        // The directory is created if needed before it is given to the compressor as its target
        // directory, so the compressed output has a folder to be written into.
        val targetDirFile = File(tempFilePath)
        if (!targetDirFile.exists()) {
            targetDirFile.mkdirs()
        }
        compressor.targetDir = tempFilePath
        compressor.leastCompressSize = 100
        // The listener has to be set before launch(), because it is the only way the results get
        // back to the view model.
        compressor.listener = object : OnCompressListener {
            // A failure emits null, the same value emitted at start, so collectors get no distinct
            // error value; only the log keeps the message.
            override fun onError(throwable: Throwable?) {
                GlobalScope.launch(Dispatchers.Main) {
                    viewModel.segmentResults.emit(null)
                    MmkvHolder.store.log(TextCipher.decode(byteArrayOf(), 120) + throwable?.message)
                }
            }

            override fun onStart() {
                GlobalScope.launch(Dispatchers.Main) {
                    viewModel.segmentResults.emit(null)
                    MmkvHolder.store.log(TextCipher.decode(byteArrayOf(), 237))
                }

            }

            override fun onSuccess(file: File?) {
                MmkvHolder.store.log(TextCipher.decode(byteArrayOf(), 47) + file?.path + StringDecoder.decode(
                    byteArrayOf(), 46
                ) + file?.length())
                // A null or missing output file gives a null bitmap, which still flows into the
                // FaceSample and the Base64 encoding below.
                val bitmap = if (file != null && file.exists()) {
                    val matrix = Matrix()
                    // The post operations are applied in order: rotate, then the optional flip,
                    // then the downscale, all in a single matrix.
                    matrix.postRotate(-rotationDegrees.toFloat())
                    if (mirror == 0) {
                        matrix.postScale(-1f, 1f)
                    }

                    val decodeFile: Bitmap = BitmapFactory.decodeFile(file.path)
                    var w = decodeFile.width
                    var h = decodeFile.height
                    // Shrink by 20% steps until both sides are at most 2000 px
                    while (h > 2000 || w > 2000) {
                        w = (0.8f * w).toInt()
                        h = (0.8f * h).toInt()
                    }
                    // For example, a 4000x3000 image shrinks to 3200x2400, 2560x1920, 2048x1536
                    // and then 1638x1228, giving scale factors of about 0.41 on each axis.
                    matrix.postScale(w.toFloat() / decodeFile.width, h.toFloat() / decodeFile.height)

                    // The whole source is redrawn through the matrix with filtering on, so
                    // rotation, flip and scale are applied in one pass.
                    val w1 = Bitmap.createBitmap(
                        decodeFile,
                        0,
                        0,
                        decodeFile.width, decodeFile.height, matrix, true
                    )
                    w1
                } else {
                    null
                }
                MmkvHolder.store.log(
                    TextCipher.decode(byteArrayOf(), 29) + bitmap?.width + TextCipher.decode(
                        byteArrayOf(), 81
                    ) + bitmap?.height
                )
                val encodeToBase64 = ImageUtils.encodeToBase64(bitmap)
                val cropFaceFlow = FaceSample(file?.path, bitmap, encodeToBase64, FaceType.BACK_CHILDHOOD)

                // The bitmap work above runs on the callback's thread, and only this emit is moved
                // to the main dispatcher.
                GlobalScope.launch(Dispatchers.Main) {
                    viewModel.segmentResults.emit(ValueEvent(cropFaceFlow))
                }
            }
        }
        compressor.launch()


    }


}
