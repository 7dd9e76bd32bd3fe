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
import java.io.ByteArrayOutputStream
import java.io.File

class CountdownObserver(val credentials: Credentials, val region: String) {
    val gson = Gson()

    /** Answers [request] as the service's JSON: the input picture (a file path or base64) turned grey. */
    fun requestToJson(request: ChangeAgeRequest, action: String): String {
        val input = request.path ?: ""
        val source = if (File(input).isFile) BitmapFactory.decodeFile(input)
        else Base64.decode(input, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val out = ByteArrayOutputStream()
        grey(source).compress(Bitmap.CompressFormat.JPEG, 90, out)
        val image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        return gson.toJson(ApiResponse(0, action, ChangeAgeResponse(image)))
    }

    private fun grey(source: Bitmap): Bitmap {
        val pixels = IntArray(source.width * source.height)
        source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
        for (i in pixels.indices) {
            val c = pixels[i]
            val y = (((c shr 16) and 0xff) * 30 + ((c shr 8) and 0xff) * 59 + (c and 0xff) * 11) / 100
            pixels[i] = (0xff shl 24) or (y shl 16) or (y shl 8) or y
        }
        return Bitmap.createBitmap(pixels, source.width, source.height, Bitmap.Config.ARGB_8888)
    }
}
