package app.camera.face.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import app.base.di.AppComponentHolder
import app.base.core.common.framework.event.wrapper.ValueEvent
import app.net.connection.FaceSample
import app.camera.image.ImageUtils
import app.camera.face.dispatch.util.LogHolder
import app.support.log.util.LogUtil
import app.util.text.codec.bytes.ByteStringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oOOoOOOo.oo0oOo0.oo0oOo0.o00oooo
import oOOoOOOo.oo0oOo0.oo0oOo0.o0Oo0oo
import oOOoOOOo.oo0oOo0.oo0oOo0.oOOOOo0_2

/**
 * 压缩图片，并把结果发布到 FaceConfig.cache
 */
object CompressCoroutine {
    fun compress(context: Context, realTemp: String, templateRotation: Int, cameraFacing: Int) {
        val loader = o00oooo.oo0oOo0(context)
        loader.o0Oo0oo.add(o0Oo0oo(loader, realTemp))
        val state = ByteStringDecoder.decode(byteArrayOf(), 143) == Environment.getExternalStorageState()
        if (state || !Environment.isExternalStorageRemovable()) {
            // 外部存储已挂载或不可移除
            loader.ooO00oo =
                AppComponentHolder.baseAppComponent.application.getExternalFilesDir("")?.absolutePath +
                    ByteStringDecoder.decode(byteArrayOf(), 151)
        } else {
            // 外部存储未挂载且可移除
            loader.ooO00oo = LogUtil.appendDecoded(
                byteArrayOf(), 238,
                StringBuilder().append(AppComponentHolder.baseAppComponent.application.filesDir.absolutePath)
            )
        }
        val path = File(loader.ooO00oo)
        if (!path.exists()) path.mkdirs()
        loader.ooO0Oooo = 100
        loader.OOOO = object : oOOOOo0_2 {
            override fun onStart() {
                GlobalScope.launch(Dispatchers.Main) {
                    FaceConfig.cache.o000OO0O(null) // 开始压缩时清空数据
                    LogHolder.tracker().log(ByteStringDecoder.decode(byteArrayOf(), 127))
                }
            }

            override fun oo0oOo0(file: File?) {
                LogHolder.tracker().log(
                    "${ByteStringDecoder.decode(byteArrayOf(), 220)}${file?.path}${ByteStringDecoder.decode(byteArrayOf(), 209)}${file?.length()}"
                )
                val bitmap: Bitmap?
                if (file != null && file.exists()) {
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
                val faceSample = FaceSample(
                    file?.path,
                    bitmap,
                    ImageUtils.encodeToBase64(bitmap),
                    FaceConfig.type
                )
                GlobalScope.launch(Dispatchers.Main) { FaceConfig.cache.o000OO0O(ValueEvent(faceSample)) }
            }

            override fun onError(e: Throwable?) {
                GlobalScope.launch(Dispatchers.Main) {
                    FaceConfig.cache.o000OO0O(null) // 压缩失败时清空数据
                    LogHolder.tracker().log("${ByteStringDecoder.decode(byteArrayOf(), 205)}${e?.message}")
                }
            }
        }
        //  Trigger the compression
        loader.oo0oOo0()
    }
}
