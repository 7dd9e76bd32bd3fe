package app.base.api.http.converter

import com.google.gson.Gson
import retrofit2.Converter

/**
 * The network client's fallback converter, after Gson's: it takes no type Gson leaves
 * (Retrofit asks it only for types the first converter declines).
 */
class RequestInterceptor(private val gson: Gson?) : Converter.Factory()
