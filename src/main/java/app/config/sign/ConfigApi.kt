package app.config.sign

import app.config.model.ActionRecord
import app.config.model.AppConfig
import app.api.model.ApiResponse
import app.api.model.ApiTask
import kotlinx.coroutines.Deferred as o000o0o
import retrofit2.http.GET as o00oooo
import retrofit2.http.Query as o0OoOOO0_2

interface ConfigApi {

    @o00oooo("appCfg/v32")
    fun getAppConfig(@o0OoOOO0_2("value") value: String): o000o0o<ApiResponse<AppConfig>>

    @o00oooo("getAppVersions/V1")
    fun fetchAppVersions(@o0OoOOO0_2("value") value: String): o000o0o<ApiResponse<List<ApiTask>>>

    @o00oooo("/atActive/V1")
    fun getAtActive(@o0OoOOO0_2("value") value: String): o000o0o<ApiResponse<ActionRecord>>

}
