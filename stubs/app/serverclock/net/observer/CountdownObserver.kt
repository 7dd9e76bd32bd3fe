// Stand-in for the cloud AI face-effect client (the service can't be had): answers with a plain image made from the input.
package app.serverclock.net.observer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.face.config.remote.ApiResponse
import app.serverclock.net.auth.Credentials
import app.serverclock.net.client.model.ChangeAgeRequest
import app.serverclock.net.client.model.ChangeAgeResponse
import com.google.gson.Gson
import com.mc.cpyr.cloud.face.model.BoundedCache
import com.mc.cpyr.cloud.face.model.CartoonData
import com.mc.cpyr.cloud.face.model.CartoonRequest
import com.mc.cpyr.cloud.face.model.LoadNewsAction
import java.io.ByteArrayOutputStream
import java.io.File
import com.mc.cpyr.cloud.common.ApiResponse as CloudResponse

class CountdownObserver(val credentials: Credentials, val region: String) {
    val gson = Gson()

    /** Answers an age change as the service's JSON: the input picture (a file path or base64) turned grey. */
    fun requestToJson(request: ChangeAgeRequest, action: String): String =
        gson.toJson(ApiResponse(0, action, ChangeAgeResponse(answer(request.path) { r, g, b ->
            val y = (r * 30 + g * 59 + b * 11) / 100
            rgb(y, y, y)
        })))

    /** Answers a cartoon (colours cut to four levels) or a gender swap (red and blue swapped) as the service's JSON. */
    fun call(request: Any, action: String): String = when (request) {
        is CartoonRequest -> gson.toJson(CloudResponse(CartoonData().apply {
            resultImage = answer(request.image) { r, g, b -> rgb(r / 64 * 64 + 32, g / 64 * 64 + 32, b / 64 * 64 + 32) }
        }))
        is LoadNewsAction -> gson.toJson(CloudResponse(BoundedCache().apply {
            resultImage = answer(request.image) { r, g, b -> rgb(b, g, r) }
        }))
        else -> throw IllegalArgumentException(action)
    }

    private fun rgb(r: Int, g: Int, b: Int) = (0xff shl 24) or (r shl 16) or (g shl 8) or b

    /** The input picture with [change] applied to each pixel, base64 JPEG. */
    private fun answer(input: String?, change: (Int, Int, Int) -> Int): String {
        val path = input ?: ""
        val source = if (File(path).isFile) BitmapFactory.decodeFile(path)
        else Base64.decode(path, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val pixels = IntArray(source.width * source.height)
        source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
        for (i in pixels.indices) {
            val c = pixels[i]
            pixels[i] = change((c shr 16) and 0xff, (c shr 8) and 0xff, c and 0xff)
        }
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(pixels, source.width, source.height, Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
