package app.core.common.config.client

import okhttp3.OkHttpClient

/** The app's shared HTTP client, set once at start. */
object ClientManager {

    lateinit var client: OkHttpClient
        private set

    @JvmStatic
    fun init(client: OkHttpClient) {
        this.client = client
    }
}
