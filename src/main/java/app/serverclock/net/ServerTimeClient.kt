/*
 * Fetches the time from a fixed HTTP endpoint and returns it in seconds, as text. A shared
 * instance reuses one OkHttp client with 3-second read and write timeouts. fetchServerTime makes
 * the call, parses the reply into TimeResponse and scales its data.t value.
 */
package app.serverclock.net

import android.util.Log
import com.google.gson.Gson
import support.strings.StringDecoder
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

class ServerTimeClient {

    private val builder =OkHttpClient.Builder()
        .readTimeout(3000, TimeUnit.MILLISECONDS)
        .writeTimeout(3000, TimeUnit.MILLISECONDS)
    private val client = builder.build()

    // null when the server answers without a time
    fun fetchServerTime() :String? {
        val request = Request.Builder()
            .url(StringDecoder.decode(byteArrayOf(), 170))
            .build()

        // execute blocks the calling thread until the reply arrives or a timeout fails it.
        val response = client.newCall(request).execute();
        val api =  Gson().fromJson(response.body?.string(), TimeResponse::class.java)
        // Null when the body parses to nothing or lacks data or t; a non-numeric t makes toLong
        // throw.
        val t = api?.data?.value ?: return null
        Log.d(StringDecoder.decode(byteArrayOf(), 9),StringDecoder.decode(byteArrayOf(), 236)+t)
        // milliseconds to seconds
        return ((t.toLong()/1000).toString())
    }

    companion object {
        val instance : ServerTimeClient by lazy {
            ServerTimeClient()
        }
    }
}
