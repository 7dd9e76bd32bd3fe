/*
 * Posts a JSON body to a URL. A 2xx reply becomes a SaveResult that carries the URL and the
 * current time; any other status fails with IOException.
 */
package com.base.lib.core.net.api

import app.base.common.core.model.result.SaveResult
import app.base.di.AppComponentHolder
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/** Sends a game's state to its server as JSON; a save that the server refuses fails the stream. */
class HomeTracker private constructor(private val client: OkHttpClient) {

    /**
     * The blocking execute runs on the subscriber's thread, because no subscribeOn is applied
     * here, unlike in ApiClient.
     */
    fun upload(url: String, body: String): Single<SaveResult> = Single.fromCallable {
        val request = Request.Builder()
            .url(url)
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            SaveResult(url, System.currentTimeMillis(), 1)
        }
    }

    companion object {
        /**
         * Each call builds a new HomeTracker around the client that the app component returns.
         */
        fun builder() = HomeTracker(AppComponentHolder.baseAppComponent.client())
    }
}
