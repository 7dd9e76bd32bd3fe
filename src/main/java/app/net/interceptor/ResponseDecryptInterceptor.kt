/*
 * Lets each response through, then tries to decrypt one field of its JSON body with ConfigCipher
 * and store the parsed result back in the top-level object. If that fails, the original text is
 * kept, and the failure is reported through EventDispatcher at most once per five seconds.
 */
package app.net.interceptor

import app.bootstrap.EventDispatcher
import app.net.ConfigCipher
import app.util.text.TextDecoder
import support.strings.StringDecoder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ResponseDecryptInterceptor : Interceptor {
    @JvmField
    var lastErrorReportTime = 0L
    
    override fun intercept(chain: Interceptor.Chain): Response {
        var newResponse = chain.proceed(chain.request())

        val originBody = newResponse.body
        val contentType = originBody?.contentType()
        // string() uses up the body, so a new body built from this text must replace it. A missing
        // body becomes "", which JSONObject rejects, so the catch returns it unchanged.
        val responseBody = originBody?.string() ?: ""

        val newResponseBody = try {
            decodeBody(responseBody)
        } catch (e: Exception) {
            e.printStackTrace()
            reportError(e)
            responseBody
        }

        newResponse = newResponse.newBuilder().body(newResponseBody.toResponseBody(contentType)).build()
        return newResponse
    }

    @Throws(JSONException::class)
    fun decodeBody(data: String): String {
        val oriBody = data

        val jsonBody = JSONObject(oriBody)
        // Bodies without this key, or with an empty cipher field, are returned unchanged.
        // getString throws when its key is absent, and intercept catches that.
        if (jsonBody.has(StringDecoder.decode(byteArrayOf(), 161))) {
            val cipherText = jsonBody.getString(StringDecoder.decode(byteArrayOf(), 88))
            if (cipherText.isEmpty()) return oriBody
            val plainText = ConfigCipher.decrypt(cipherText)

            // The decoded prefix decides whether the plaintext is parsed as an array or an object.
            // put overwrites any value already under that key.
            if (plainText.startsWith(TextDecoder.decode(byteArrayOf(), 168))) {
                val plainArray = JSONArray(plainText)
                jsonBody.put(TextDecoder.decode(byteArrayOf(), 229), plainArray)
            } else {
                val plainObject = JSONObject(plainText)
                jsonBody.put(StringDecoder.decode(byteArrayOf(), 53), plainObject)
            }
            return jsonBody.toString()
        }
        return oriBody
    }

    private fun reportError(exception: Exception){
        val now = System.currentTimeMillis()
        // 极简频控：5秒内无限次只报一次
        if (now - lastErrorReportTime >= TimeUnit.SECONDS.toMillis(5)) {
            // Example: errors at 0, 3000 and 5000 ms are reported at 0 and 5000 only.
            lastErrorReportTime = now

            // event name is stored xor-chained and decoded in place
            val eventBytes = byteArrayOf()
            var index = if (eventBytes.isEmpty()) 0 else 7
            // Runs from the end, so each byte is combined with its neighbour before that neighbour
            // changes; byte 0 then takes 115.
            while (index >= 1) {
                eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
                index--
            }
            if (eventBytes.isNotEmpty()) eventBytes[0] = (115 xor eventBytes[0].toInt()).toByte()
            val event = String(eventBytes, Charsets.UTF_8)
            val message = exception.javaClass.simpleName

            EventDispatcher.dispatchEvent(event, mapOf(
                    StringDecoder.decode(byteArrayOf(), 186) to TextDecoder.decode(byteArrayOf(), 22),
                    StringDecoder.decode(byteArrayOf(), 189) to message,
            ))
        }
    }
}
