/*
 * Builds a HotspotApi client by decoding a base URL and adding Gson conversion and an RxJava
 * adapter. It then attaches the shared network client and lets an optional hook adjust the builder
 * before the proxy is created. Each call builds a new Retrofit instance, so callers share one
 * through ServiceProvider.
 */
package app.hotspot.api

import util.json.gson.GsonHelper as GsonProvider
import app.network.NetworkConfig
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.rxjava3.schedulers.Schedulers

object ServiceCreator {
    operator fun invoke(): HotspotApi {
        val url = support.strings.StringDecoder.decode(byteArrayOf(), 1)
        // The base URL must end with a slash
        val baseUrl = if (url.length > 0 && url[url.length - 1] != '/') url + "/" else url

        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.converterFactories().add(GsonConverterFactory.create(GsonProvider.gson()))
        // Because of createWithScheduler, each call is subscribed on the io scheduler, so callers
        // need not add subscribeOn.
        builder.callAdapterFactories().add(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.client(NetworkConfig.createClient(true, true))
        // Lets an installed hook adjust the builder before it is built
        NetworkConfig.retrofitHook?.register(HotspotApi::class.java, builder)

        // The hook has to run before build(), because the built instance no longer reads the
        // builder.
        return builder.build().create(HotspotApi::class.java)
    }

}
