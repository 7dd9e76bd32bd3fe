/*
 * Builds OkHttp clients and Retrofit services that share the same setup. createClient gives each
 * client one shared Dispatcher, a proxy selector that always connects directly, a 10 MB disk cache
 * kept per cache folder, a header interceptor, timeouts, retry and body-level logging. It then
 * hands the builder to an optional callback before building. createService wraps such a client in
 * Retrofit with a Gson converter, a coroutine call adapter and one more converter factory. The
 * dispatcher and the cache map are shared by every client built here.
 */
package app.network.http

import android.os.Build

import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import support.strings.StringDecoder

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

import app.util.text.codec.bytes.ByteStringDecoder

import app.media.model.DialogCallback

import app.base.api.http.converter.RequestInterceptor

import app.file.util.AppHolder

import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import app.file.util.NameProvider

object NetworkClient {
    @JvmField
    val instance = this

    /**
     * Lazy, so the Dispatcher is made on the first createClient call; every client then shares its
     * thread pool and request limits.
     */
    private val dispatcherLazy = lazy { Dispatcher() }

    // one cache a folder: every client shares it
    private val caches = ConcurrentHashMap<File, Cache>()

    init {
        ByteStringDecoder.decode(byteArrayOf(), 154)
    }

    fun createClient(block: DialogCallback<OkHttpClient.Builder>?): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
        httpClient.dispatcher(dispatcherLazy.value)

        httpClient.proxySelector(DirectProxySelector())

        // 应用缓存设置
        val cacheFile = File(AppHolder.context.getCacheDir(), StringDecoder.decode(
            byteArrayOf(),
            200
        ))

        // The size is 1024 * 1024 * 10 = 10,485,760 bytes; a folder already in the map keeps its
        // existing Cache.
        val cache = caches.getOrPut(cacheFile) { Cache(cacheFile, 1024 * 1024 * 10) }
        httpClient.cache(cache)
        //设置自定义拦截器
        val headerValue = StringDecoder.decode(byteArrayOf(), 70) + Build.VERSION.SDK_INT + ';'
        httpClient.addInterceptor(HeaderInterceptor(headerValue))
        httpClient.connectTimeout(10, TimeUnit.SECONDS)
        httpClient.writeTimeout(5 * 60, TimeUnit.SECONDS)
        httpClient.readTimeout(5 * 60, TimeUnit.SECONDS)
        httpClient.retryOnConnectionFailure(true)
        val logger = HttpLoggingInterceptor(HttpLogger())
        logger.level = HttpLoggingInterceptor.Level.BODY
        httpClient.addInterceptor(logger)
        // The callback runs after every setting above, so it can override timeouts or add
        // interceptors that run after logging.
        if (block != null) {
            block.accept(httpClient)
        }
        return httpClient.build()
    }

    fun <T> createService(baseUrl: String, clazz: Class<T>, block: DialogCallback<OkHttpClient.Builder>?): T {
        val httpClient = createClient(block)
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.client(httpClient)
        //设置接口地址
        retrofitBuilder.baseUrl(baseUrl)
        // 转换器
        val converterFactory = GsonConverterFactory.create()
        // Retrofit asks converter factories in the order they were added, so Gson is consulted
        // before RequestInterceptor.
        retrofitBuilder.converterFactories().add(converterFactory)

        // 调用适配器
        retrofitBuilder.callAdapterFactories().add(com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory())
        retrofitBuilder.converterFactories().add(RequestInterceptor(null))

        val retrofit = retrofitBuilder.build()
        // 代理
        return retrofit.create<T>(clazz)
    }

    class DirectProxySelector : ProxySelector() {
        /**
         * Returning NO_PROXY for every URI makes connections skip any system proxy.
         */
        override fun select(uri: URI?): MutableList<Proxy?> {
            return mutableListOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
            //no-op
        }
    }

    /**
     * OkHttp自定义日志输出
     */
    class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            NameProvider.log3(StringDecoder.decode(byteArrayOf(), 205), message)
        }
    }

    class HeaderInterceptor(private val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // An empty header value sends the request unchanged.
            if (headerValue.length > 0) {
                return chain.proceed(
                    request.newBuilder()
                        .header(ByteStringDecoder.decode(byteArrayOf(), 81), headerValue)
                        .method(request.method, request.body)
                        .build()
                )
            }
            return chain.proceed(request)
        }
    }

}
