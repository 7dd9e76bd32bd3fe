package app.adguard.check

import android.content.Context
import app.base.log.LogFactory
import app.file.util.PrefsStore
import app.scenes.trigger.ta.TaHandle
import com.tz.gg.pipe.AdsException
import com.tz.scenes.impl.manager.event.TaEvent

/** Runs the TA scene when its work comes due. */
object ScenesHolder {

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
