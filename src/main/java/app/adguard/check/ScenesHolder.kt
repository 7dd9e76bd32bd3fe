package app.adguard.check

import android.content.Context
import androidx.lifecycle.Observer
import app.base.log.LogFactory
import app.connectivity.SchemeBroadcastMonitor
import app.lifecycle5.BatteryMonitor
import app.popup.manager.PopupScenesManager
import app.scenes.trigger.ta.TaTrigger
import app.trigger.home.HomeDialogTrigger
import app.trigger.power.PowerTrigger
import com.tz.scenes.impl.manager.event.TaEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shared.coroutines.CoroutineDispatchers

/**
 * Starts the scenes once the app runs with the user's consent (the app observes its consent state
 * with it): registers the receivers the triggers listen to, starts the triggers and the battery
 * monitor, and runs the pop-up scenes' check; and tells the TA trigger when its work comes due.
 */
object ScenesHolder : Observer<Boolean> {

    /** The TA scene's trigger. */
    val taTrigger = TaTrigger()

    /** The power scenes' trigger. */
    val powerTrigger = PowerTrigger()

    override fun onChanged(value: Boolean) {
        if (!value) return
        listOf(SchemeBroadcastMonitor, TaEvent).forEach { it.register() }
        HomeDialogTrigger().trigger()
        taTrigger.trigger()
        // the pop-up scenes' check works out what each scene shows; its job is kept in the manager's slot
        CoroutineDispatchers.scope.launch {
            try {
                PopupScenesManager.getInstance().apply { scope = coroutineContext[Job] }.checkScenes()
            } catch (e: Exception) {
                // a scene's hidden colour stops it here (README)
                LogFactory.error(e, "scene check")
            }
        }
        try {
            BatteryMonitor.perform()
            powerTrigger.trigger()
        } catch (e: Throwable) {
            // the monitor's system service name is hidden: it cannot start (README)
            LogFactory.error(e, "battery monitor")
        }
    }

    /** Tells [TaEvent]'s observers (the TA trigger) that the TA work came due. */
    suspend fun weekLaunches(context: Context) {
        TaEvent.eventLiveData.postValue(context.packageName)
    }
}
