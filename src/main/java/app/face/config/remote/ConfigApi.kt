package app.face.config.remote

import retrofit2.http.GET as o00oooo
import retrofit2.http.Query as o0OoOOO0_2

internal interface ConfigApi {

    @o00oooo("imgCfg/v1")
    suspend fun fetchImgConfig(
        @o0OoOOO0_2("value") value: String
    ): ApiResponse<ImageList>

    @o00oooo("wallCfg/v1")
    suspend fun fetchWallConfig(
        @o0OoOOO0_2("value") value: String
    ): ApiResponse<ImgResponse>
}
