/*
 * Declares Retrofit endpoints; each takes one query value and returns a coroutine Deferred of an
 * ApiResponse.
 */
package app.config.sign

import app.config.model.ActionRecord
import app.config.model.AppConfig
import app.api.model.ApiResponse
import app.api.model.ApiTask
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {

    @GET("appCfg/v32")
    fun getAppConfig(@Query("value") value: String): Deferred<ApiResponse<AppConfig>>

    @GET("getAppVersions/V1")
    fun fetchAppVersions(@Query("value") value: String): Deferred<ApiResponse<List<ApiTask>>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not from the base
     * URL's path.
     */
    @GET("/atActive/V1")
    fun getAtActive(@Query("value") value: String): Deferred<ApiResponse<ActionRecord>>

}
