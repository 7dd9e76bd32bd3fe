package app.adguard.check

import android.content.Context
import androidx.lifecycle.Observer
import app.base.log.LogFactory
import app.connectivity.SchemeBroadcastMonitor
import app.file.util.PrefsStore
import app.scenes.trigger.ta.TaHandle
import app.trigger.home.HomeDialogTrigger
import com.tz.gg.pipe.AdsException
import com.tz.scenes.impl.manager.event.TaEvent

/**
 * Starts the scenes once the app runs with the user's consent (the app observes its consent state
 * with it): registers the receivers the triggers listen to and starts the triggers; and runs the
 * TA scene when its work comes due.
 */
object ScenesHolder : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (!value) return
        listOf(SchemeBroadcastMonitor, TaEvent).forEach { it.register() }
        HomeDialogTrigger().trigger()
    }

    /**
     * Checks the TA scene's conditions; when they hold, notes the launch time (read by the debounce)
     * and tells [TaEvent]'s observers, else logs why not.
     */
    suspend fun weekLaunches(context: Context) {
        try {
            TaHandle.checkBaseCondition()
        } catch (e: AdsException) {
            LogFactory.get().log("${e.code} ${e.message}")
            return
        }
        PrefsStore.put(TaHandle.lastTriggerTimeKey, System.currentTimeMillis())
        TaEvent.eventLiveData.postValue(context.packageName)
    }
}
