package app.account.data

import androidx.lifecycle.MutableLiveData
import app.account.data.impl.AccountRepositoryImpl
import app.ads.config.ChannelConfig
import app.api.model.ApiResponse
import app.config.model.ActionRecord
import app.config.model.AppConfig
import app.config.sign.ConfigApi
import app.config.sign.RequestSigner
import app.network.http.NetworkClient

/**
 * The remote config: requests the app config, the active (auto) config and the app version tasks
 * over [ConfigApi], signed by [RequestSigner], and keeps the last responses. A failed request keeps
 * an error response (code -1), so the checkers schedule it again.
 */
class AppConfigManager private constructor() {

    /** The app config's last response; null until the first request ends. */
    val config = MutableLiveData<ApiResponse<AppConfig>>(null)

    /** The active config's last response; null until the first request ends. */
    val mutableAutoConfig = MutableLiveData<ApiResponse<ActionRecord>>(null)

    fun getAppConfigResponse(): ApiResponse<AppConfig>? = config.value

    fun getAutoConfig(): ApiResponse<ActionRecord>? = mutableAutoConfig.value

    fun getActionRecordResponse(): ApiResponse<ActionRecord>? = getAutoConfig()

    /** The loaded config's channel settings; empty ones until the config is loaded. */
    val configStore: ChannelConfig
        get() = config.value?.data?.configStore ?: ChannelConfig()

    /** Requests the app config unless one is loaded ([force] asks again); true when it is loaded. */
    suspend fun requestConfig(force: Boolean): Boolean {
        if (!force && config.value?.isOk == true) return true
        return request(config) { getAppConfig(it) }
    }

    /** Requests the active config unless one is loaded ([force] asks again); true when it is loaded. */
    suspend fun requestAutoConfig(force: Boolean): Boolean {
        if (!force && mutableAutoConfig.value?.isOk == true) return true
        return request(mutableAutoConfig) { getAtActive(it) }
    }

    /** Requests the app's version tasks and dispatches each; true when they came. */
    suspend fun requestAppVersions(): Boolean {
        val response = runCatching { api().fetchAppVersions(signedParams()).await() }
            .onFailure { it.printStackTrace() }.getOrNull()
        response?.data?.takeIf { response.isOk }?.forEach { it.dispatch() }
        return response?.isOk == true
    }

    private suspend fun <T> request(
        target: MutableLiveData<ApiResponse<T>>,
        call: ConfigApi.(String) -> kotlinx.coroutines.Deferred<ApiResponse<T>>
    ): Boolean {
        val response = try {
            api().call(signedParams()).await()
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse(code = -1, message = e.message)
        }
        target.postValue(response)
        return response.isOk
    }

    private fun signedParams() = RequestSigner.sign(RequestSigner.buildDeviceParams().toMutableList())

    private fun api(): ConfigApi = NetworkClient.createService(BASE_URL, ConfigApi::class.java, AccountRepositoryImpl)

    companion object {
        /** The config server's address is hidden: Retrofit refuses the empty one. */
        private const val BASE_URL = ""

        private val manager by lazy { AppConfigManager() }

        fun getInstance(): AppConfigManager = manager

        fun read(): AppConfigManager = manager
    }
}
