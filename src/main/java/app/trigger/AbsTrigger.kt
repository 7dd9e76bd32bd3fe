package app.trigger

import androidx.lifecycle.MutableLiveData
import app.adguard.check.AdGuard
import app.base.di.AppComponentHolder
import app.base.log.LogFactory
import app.fragment.layout.FragmentLayout
import app.navigation.launch.AbstractPageLauncher
import com.tz.gg.pipe.AdsException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shared.coroutines.CoroutineDispatchers

/**
 * A cause that may open a scene: [trigger] starts listening, each event is checked by
 * [shouldTrigger] (which throws an [AdsException] naming the limit that held it back), and an
 * event that passes has the trigger's launcher make the scene page.
 */
abstract class AbsTrigger {

    abstract fun getType(): String

    abstract fun trigger()

    abstract fun createLauncher(): AbstractPageLauncher

    abstract suspend fun shouldTrigger(param: Any?): Boolean

    /** After a page was made for an event. */
    open fun release() {}

    /** The page made for the last event that passed, for a host to show. */
    val page = MutableLiveData<FragmentLayout>()

    fun handleSelfEvent(param: Any?) {
        CoroutineDispatchers.scope.launch { handleEvent(param) }
    }

    /** Checks the event and makes its page; false when a limit held it back or no page was made. */
    suspend fun handleEvent(param: Any?): Boolean {
        try {
            if (!shouldTrigger(param)) return false
        } catch (e: AdsException) {
            LogFactory.get().log("${getType()} ${e.code} ${e.message}")
            return false
        }
        val context = AppComponentHolder.baseAppComponent.getContext()
        val layout = withContext(Dispatchers.Main) { createLauncher().launch(context) } ?: return false
        AdGuard.getInstance().markShown()
        page.postValue(layout)
        release()
        return true
    }
}
