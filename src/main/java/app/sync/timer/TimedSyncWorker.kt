package app.sync.timer

import ad.config.helper.fetchConfig
import ad.config.helper.storeConfig
import app.core.common.state.toggle.BaseToggleState
import app.file.util.PrefsStore

/**
 * Timed sync, started once the app config has arrived: reloads the SDK's strategy and ad position
 * config into the query builder, then runs again one period after the last sync.
 */
class TimedSyncWorker : BaseToggleState() {

    override suspend fun awaitResult(): Boolean {
        storeConfig()
        fetchConfig()
        PrefsStore.put(KEY_LAST_SYNC, System.currentTimeMillis())
        return true
    }

    override fun getTimeout(timeout: Int): Long {
        val elapsed = System.currentTimeMillis() - PrefsStore.getLong(KEY_LAST_SYNC, 0L)
        return if (elapsed in 0 until PERIOD_MS) PERIOD_MS - elapsed else PERIOD_MS
    }

    companion object {
        private const val KEY_LAST_SYNC = "timed_sync_last"
        private const val PERIOD_MS = 3600000L
    }
}
