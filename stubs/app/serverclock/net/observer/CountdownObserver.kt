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
import app.net.connection.segment.SegmentRequest
import app.net.connection.segment.SegmentResult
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

    /**
     * Answers a portrait cut-out as the service's JSON: the input picture (a file path or base64) as a PNG
     * in which the pixels close to the colour of its top-left corner (taken as the backdrop) are transparent.
     */
    fun sendRequest(request: SegmentRequest, action: String): String {
        val source = decode(request.getPortraitPath())
        val pixels = IntArray(source.width * source.height)
        source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
        val backdrop = pixels[0]
        for (i in pixels.indices) {
            val c = pixels[i]
            val distance = Math.abs(((c shr 16) and 0xff) - ((backdrop shr 16) and 0xff)) +
                Math.abs(((c shr 8) and 0xff) - ((backdrop shr 8) and 0xff)) + Math.abs((c and 0xff) - (backdrop and 0xff))
            if (distance < 48) pixels[i] = 0
        }
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(pixels, source.width, source.height, Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.PNG, 100, out)
        return gson.toJson(CloudResponse(SegmentResult(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP))))
    }

    private fun rgb(r: Int, g: Int, b: Int) = (0xff shl 24) or (r shl 16) or (g shl 8) or b

    /** The picture at a file path, or in base64. */
    private fun decode(input: String?): Bitmap {
        val path = input ?: ""
        return if (File(path).isFile) BitmapFactory.decodeFile(path)
        else Base64.decode(path, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }

    /** The input picture with [change] applied to each pixel, base64 JPEG. */
    private fun answer(input: String?, change: (Int, Int, Int) -> Int): String {
        val source = decode(input)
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
