/*
 * Adds a ResponseDecryptInterceptor to an OkHttp builder received as a callback argument.
 */
package app.account.data.impl

import app.net.interceptor.ResponseDecryptInterceptor
import app.media.model.DialogCallback
import okhttp3.OkHttpClient

/** 为 OkHttp 客户端构建器添加拦截器。 */
object AccountRepositoryImpl : DialogCallback<Any> {
    /**
     * Any argument other than an OkHttpClient.Builder throws ClassCastException.
     */
    override fun accept(
        o: Any
    ) {
        (o as OkHttpClient.Builder).addInterceptor(ResponseDecryptInterceptor())
    }
}
