package app.face.config.remote

import oO0.oooooO0O.o00oooo
import oO0.oooooO0O.o0OoOOO0_2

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
