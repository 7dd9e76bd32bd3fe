package app.scenes.trigger.ta

import androidx.lifecycle.Observer
import app.adguard.check.AdGuard
import app.file.util.PrefsStore
import app.navigation.launch.AbstractPageLauncher
import app.trigger.AbsTrigger
import com.tz.scenes.impl.common.TriggerEnum
import com.tz.scenes.impl.manager.event.TaEvent
import scenes.tabs.ta.TaSceneTab

/**
 * The TA scene's trigger: each event of [TaEvent] (posted when its work comes due) is checked
 * against [TaHandle]'s conditions, and one that passes has [TaSceneTab] make the scene page.
 */
class TaTrigger : AbsTrigger() {

    private val observer = Observer<String> { handleSelfEvent(it) }

    override fun getType(): String = TriggerEnum.TA.getType()

    override fun trigger() {
        TaEvent.eventLiveData.observeForever(observer)
    }

    override fun createLauncher(): AbstractPageLauncher = TaSceneTab()

    override suspend fun shouldTrigger(param: Any?): Boolean {
        AdGuard.getInstance().checkFrequency()
        TaHandle.checkBaseCondition()
        return true
    }

    /** Notes the launch time, which the debounce reads. */
    override fun release() {
        PrefsStore.put(TaHandle.lastTriggerTimeKey, System.currentTimeMillis())
    }
}
