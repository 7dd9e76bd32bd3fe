/*
 * Reacts to each ApiResponse emission, null included, by asking ProxyWorker to schedule the config
 * check worker with 5000 milliseconds, that is five seconds.
 */
package app.startup.config

import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit
import androidx.lifecycle.Observer
import app.api.model.ApiResponse
import app.config.delay.ConfigCheckWorker as TimedSyncWorker

internal object ConfigObserver : Observer<ApiResponse<*>?> {

    override fun onChanged(value: ApiResponse<*>?) {
        ProxyWorker.schedule(
            TimedSyncWorker::class.java,
            TimeUnit.SECONDS.toMillis(5)
        )
    }

}
