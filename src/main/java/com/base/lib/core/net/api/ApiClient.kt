/*
 * Fetches a URL's body as text on the IO scheduler through the app component's OkHttpClient, using
 * one lazily built instance. A non-2xx status fails the Single with IOException, and a missing
 * body gives an empty string.
 */
package com.base.lib.core.net.api

import app.base.di.AppComponentHolder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** The games' server: reads a config by its address. */
class ApiClient private constructor(private val client: OkHttpClient) {

    interface Service {
        fun getConfig(url: String): Single<String>
    }

    private val service = object : Service {
        // fromCallable defers the blocking call until subscription, so each subscription sends a
        // new request.
        override fun getConfig(url: String): Single<String> = Single.fromCallable<String> {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                response.body?.string().orEmpty()
            }
        }.subscribeOn(Schedulers.io())
    }

    fun service(): Service = service

    companion object {
        val instance: ApiClient by lazy { ApiClient(AppComponentHolder.baseAppComponent.client()) }
    }
}
