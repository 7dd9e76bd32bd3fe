/*
 * Limits a request for app version data to one run per configured interval. getTimeout reports how
 * long until the next run is due, from a stored last-run time and an interval read from config
 * params. doWork repeats the same elapsed-time check before asking AppConfigManager for versions.
 */
package app.config.delay

import app.account.data.AppConfigManager
import app.config.model.ConfigStore
import app.core.common.state.toggle.BaseToggleState
import app.file.util.PrefsStore
import support.strings.StringDecoder
import app.util.text.TextDecoder

class AppVersionsWorker : BaseToggleState() {

    override fun getTimeout(step: Int): Long {
        val now = System.currentTimeMillis()
        val last = lastRunTime
        val delay = intervalMillis
        val diff = now - last

        // Example: a 3600 s interval with 1000 s elapsed returns 2600000 ms; once the interval has
        // passed, a full interval is returned.
        return if (diff < delay) {
            delay - diff
        } else {
            delay
        }
    }

    val intervalMillis: Long
        get() {
            val values = ConfigStore.instance
            val map = values.params
            val keyName = TextDecoder.decode(byteArrayOf(), 74)
            val str = map?.get(keyName) ?: ""
            val longOrNull = str.toLongOrNull()
            // Missing params, a missing key or a non-numeric value all give 3600 seconds, which is
            // then converted to milliseconds.
            val seconds = longOrNull ?: 3600L // fallback на 1 час
            return seconds * 1000L
        }

    val lastRunTime: Long
        get() = PrefsStore.getLong2(TextDecoder.decode(byteArrayOf(), 138), 0L)

    override suspend fun doWork(): Boolean {
        val now = System.currentTimeMillis()
        val last = lastRunTime
        val delay = intervalMillis

        // Too early: returns false without making the request.
        if ((now - last) < delay) return false

        val configManager = AppConfigManager.getInstance()
        val isVersionsUpdated = configManager.requestAppVersions()

        // The time is saved only when the request reports an update, so a failed request stays due
        // on the next call.
        if (isVersionsUpdated) {
            val timeMarker = System.currentTimeMillis()
            PrefsStore.put(StringDecoder.decode(byteArrayOf(), 88), timeMarker)
        }

        return isVersionsUpdated
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 219)
            TextDecoder.decode(byteArrayOf(), 170)
        }
    }
}
