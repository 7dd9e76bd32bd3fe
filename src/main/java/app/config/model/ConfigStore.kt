/*
 * Gives access to the current AppConfig params by asking AppConfigManager again on every read, so
 * nothing is cached here. keyName is computed once, when the object is created.
 */
package app.config.model

import app.account.data.AppConfigManager
import kotlin.experimental.xor

object ConfigStore {
    var keyName: String
    val instance: ConfigStore get() = this


    init {
        // Undo the chained XOR applied to the key bytes.
        val bs = byteArrayOf()
        // Runs backwards so that bs[i-1] is still unchanged when bs[i] uses it. An empty array
        // skips both steps.
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i] xor bs[i - 1])
        }
        if (bs.isNotEmpty()) bs[0] = ((0x9).toByte() xor bs[0])
        keyName = String(bs, Charsets.UTF_8)
    }

    fun lookup(key: String): String {
        return params?.get(key) ?: ""
    }

    fun loadConfig(): AppConfig? {
        return AppConfigManager.getInstance().getAppConfigResponse()?.data
    }

    /**
     * Each read reloads the config under this object's lock. A missing config or missing params
     * gives null, which lookup turns into "".
     */
    val params: Map<String, String>?
        get() = synchronized(this) {
            loadConfig()?.params
        }
}
