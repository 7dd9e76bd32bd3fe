package app.network

import app.media.model.DialogCallback
import app.network.http.NetworkClient
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/** Builds the HTTP clients of the API services; a hook may adjust each service's builder. */
object NetworkConfig {

    /** Adjusts a service's Retrofit builder before it is built. */
    fun interface RetrofitHook {
        fun register(service: Class<*>, builder: Retrofit.Builder)
    }

    @JvmStatic
    var retrofitHook: RetrofitHook? = null

    /** The app's client, with or without its response cache and its body logging. */
    @JvmStatic
    fun createClient(cache: Boolean, log: Boolean): OkHttpClient =
        NetworkClient.createClient(DialogCallback<OkHttpClient.Builder> { builder ->
            if (!cache) builder.cache(null)
            if (!log) builder.interceptors().removeAll { it is HttpLoggingInterceptor }
        })
}
