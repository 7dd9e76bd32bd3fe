/*
 * Schedules an auto-config request through AppConfigManager, counting retries in a companion field
 * shared by all instances. isEnabled is true only when NetworkProbe reports the network unusable,
 * and each setEnabled call adds one to retryCount whatever its argument. getTimeout computes the
 * time left from a stored timestamp and a configurable interval, and doWork logs the count before
 * making the request.
 */
package app.config.delay

import app.account.data.AppConfigManager
import app.config.model.ConfigStore
import app.proxy.NetworkProbe
import app.core.common.module.fragment.FragmentTag as AppSettings
import app.core.sdk.log.util.log
import app.core.common.state.toggle.BaseToggleState
import app.file.util.PrefsStore
import support.strings.StringDecoder
import app.util.text.TextDecoder

class VersionCheckGate : BaseToggleState() {
    override fun isEnabled(): Boolean {
        return !NetworkProbe.isNetworkUsable()
    }

    override fun setEnabled(value: Boolean) {
        retryCount++
    }

    override fun getTimeout(thumb: Int): Long {
        val last = PrefsStore.getLong2(TextDecoder.decode(byteArrayOf(), 152), 0L)
        val now = System.currentTimeMillis()
        // The interval comes from config params in seconds, defaulting to 21600 (six hours), then
        // is converted to milliseconds.
        val interval = (ConfigStore.params?.get(StringDecoder.decode(byteArrayOf(), 250))?.toLongOrNull() ?: 21600L) * 1000L

        val diff = now - last
        // Because of <=, exact equality returns 0: an interval of 21600000 with a diff of 21600000
        // gives 0.
        return if (diff <= interval) {
            interval - diff
        } else {
            interval
        }
    }

    override suspend fun doWork(): Boolean {
        AppSettings.log(StringDecoder.decode(byteArrayOf(), 65), StringDecoder.decode(byteArrayOf(), 102) + retryCount)
        val manager = AppConfigManager.getInstance()
        // The flag is true after any setEnabled call, and nothing here resets the count.
        val result = manager.requestAutoConfig(retryCount > 0)

        return result
    }

    companion object {
        @JvmField
        var retryCount = 0

        init {
            StringDecoder.decode(byteArrayOf(), 17)
            StringDecoder.decode(byteArrayOf(), 54)
        }
    }
}
