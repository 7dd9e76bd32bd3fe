/*
 * Compresses an image file with Luban into an app-specific directory, then rotates and optionally
 * mirrors the result and publishes it as a FaceSample on FaceConfig.cache. compress sets the
 * source, target directory, size threshold and listener on one loader, and only then calls launch,
 * so the listener is in place before any callback can fire. Every callback updates the cache on
 * the main dispatcher through GlobalScope. Start and error set it to null, and success sets a
 * wrapped Event.
 */
package app.camera.face.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import app.base.di.AppComponentHolder
import app.core.common.event.Event as ValueEvent
import app.net.connection.FaceSample
import app.camera.image.ImageUtils
import app.base.log.LogFactory as LogHolder
import app.core.strings.util.LogUtil
import app.util.text.codec.bytes.ByteStringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 压缩图片，并把结果发布到 FaceConfig.cache
 */
object CompressCoroutine {
    fun compress(context: Context, realTemp: String, templateRotation: Int, cameraFacing: Int) {
        val loader = Luban.with(context)
        loader.load(realTemp)
        // The output goes under the external files directory when the storage state matches the
        // decoded string or the storage is not removable. Otherwise it goes under the internal
        // filesDir path.
        val state = ByteStringDecoder.decode(byteArrayOf(), 143) == Environment.getExternalStorageState()
        if (state || !Environment.isExternalStorageRemovable()) {
            // 外部存储已挂载或不可移除
            loader.targetDir =
                AppComponentHolder.baseAppComponent.application.getExternalFilesDir("")?.absolutePath +
                    ByteStringDecoder.decode(byteArrayOf(), 151)
        } else {
            // 外部存储未挂载且可移除
            loader.targetDir = LogUtil.decodeAndBuild(
                byteArrayOf(), 238,
                StringBuilder().append(AppComponentHolder.baseAppComponent.application.filesDir.absolutePath)
            )
        }
        val path = File(loader.targetDir)
        // The directory is created up front so Luban has somewhere to write, and the result of
        // mkdirs is not checked.
        if (!path.exists()) path.mkdirs()
        // Luban leaves files under this threshold, in KB, uncompressed.
        loader.ignoreBy(100)
        loader.listener = object : OnCompressListener {
            override fun onStart() {
                GlobalScope.launch(Dispatchers.Main) {
                    FaceConfig.cache.setValue(null) // 开始压缩时清空数据
                    LogHolder.get().log(ByteStringDecoder.decode(byteArrayOf(), 127))
                }
            }

            override fun onSuccess(file: File?) {
                LogHolder.get().log(
                    "${ByteStringDecoder.decode(byteArrayOf(), 220)}${file?.path}${ByteStringDecoder.decode(byteArrayOf(), 209)}${file?.length()}"
                )
                val bitmap: Bitmap?
                if (file != null && file.exists()) {
                    // The bitmap is rotated back by the template rotation, then mirrored
                    // horizontally only when cameraFacing is 0. For example, a rotation of 90
                    // gives a -90 degree turn followed by a flip.
                    val matrix = Matrix()
                    // 旋转和翻转图片
                    matrix.postRotate(-templateRotation.toFloat())
                    if (cameraFacing == 0) matrix.postScale(-1f, 1f)
                    val bitmapTemp = BitmapFactory.decodeFile(file.path)
                    bitmap = Bitmap.createBitmap(
                        bitmapTemp, 0, 0,
                        bitmapTemp.width, bitmapTemp.height,
                        matrix, true
                    )
                } else {
                    bitmap = null
                }
                // When the file is null or missing, the sample carries a null bitmap, and that
                // null bitmap is also passed to the Base64 encoder.
                val faceSample = FaceSample(
                    file?.path,
                    bitmap,
                    ImageUtils.encodeToBase64(bitmap),
                    FaceConfig.type
                )
                GlobalScope.launch(Dispatchers.Main) { FaceConfig.cache.setValue(ValueEvent(faceSample)) }
            }

            override fun onError(e: Throwable?) {
                GlobalScope.launch(Dispatchers.Main) {
                    FaceConfig.cache.setValue(null) // 压缩失败时清空数据
                    LogHolder.get().log("${ByteStringDecoder.decode(byteArrayOf(), 205)}${e?.message}")
                }
            }
        }
        //  Trigger the compression
        loader.launch()
    }
}
