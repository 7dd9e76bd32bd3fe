/*
 * Declares two suspending GET endpoints, each sending one value query parameter and returning a
 * wrapped config payload.
 */
package app.face.config.remote

import retrofit2.http.GET
import retrofit2.http.Query

internal interface ConfigApi {

    @GET("imgCfg/v1")
    suspend fun fetchImgConfig(
        @Query("value") value: String
    ): ApiResponse<ImageList>

    @GET("wallCfg/v1")
    suspend fun fetchWallConfig(
        @Query("value") value: String
    ): ApiResponse<ImgResponse>
}
