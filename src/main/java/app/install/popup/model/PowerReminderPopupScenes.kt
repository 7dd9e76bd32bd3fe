/*
 * Decides whether a battery-related reminder popup may be shown, and supplies that popup's menu
 * config, step list, fragment and icon. checkCondition reads a shared battery-record database
 * through a lazily created DAO, counting records in the last 30 minutes off the main thread. It
 * shows the popup only when at least 10 are found, and then stores the count in the config's extra
 * field. getSceneInfo reuses the same DAO in its first step, so both paths share one database
 * instance.
 */
package app.install.popup.model

import android.cleaner.easy.R
import androidx.fragment.app.Fragment
import app.media.model.BindCallback as BiCallback
import app.crashreport.ProcessCleaner
import app.data.model.MenuItem
import app.data.model.PopupCondition
import app.data.model.PopupSceneConfig
import app.base.di.AppComponentHolder
import app.fingerprint.ui.FingerFragment
import app.lifecycle5.BatteryMonitor
import app.log.TabLogger
import app.popup.manager.PopupSceneHandler
import app.util.text.TextDecoder
import com.tz.scenes.impl.ui.popup.entity.ScenesBatteryDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import support.strings.StringDecoder

class PowerReminderPopupScenes : PopupSceneHandler() {

    /**
     * The instance is checked and built inside a lock on the companion, so concurrent first
     * accesses build at most one database for the whole process.
     */
    private val scenesBatteryDatabase = lazy {
        val companion = ScenesBatteryDatabase.Companion
        val application = AppComponentHolder.baseAppComponent.application
        synchronized(companion) {
            if (ScenesBatteryDatabase.instance == null) {
                ScenesBatteryDatabase.instance = companion.buildDatabase(application)
            }
            ScenesBatteryDatabase.instance!!
        }
    }

    /**
     * Reading this DAO first forces the database lazy above, so the database is opened only when a
     * check or step actually runs.
     */
    private val scenesBatteryRecordDaoScenes = lazy { scenesBatteryDatabase.value.getDao() }

    /**
     * Counts matching records between now and 30 minutes ago; for example a count of 12 sets extra
     * to "12" and returns true, while 9 returns false.
     */
    override suspend fun checkCondition(target: Any?): Boolean {
        val level = BatteryMonitor.state.idle
        val to = System.currentTimeMillis()
        // look back 30 minutes
        val from = to - 1800000
        // The query runs on the IO dispatcher so the suspending caller's thread is not blocked by
        // database access.
        val intValue = withContext(Dispatchers.IO) {
            scenesBatteryRecordDaoScenes.value.countSince(level, from, to)
        }

        val tag = StringDecoder.decode(byteArrayOf(), 214)
        val message = TextDecoder.decode(byteArrayOf(), 37) + intValue
        TabLogger.logger.log(tag + " " + message)
        if (intValue < 10) {
            return false
        }

        getConfig().extra = intValue.toString()
        scenesBatteryRecordDaoScenes.value.count()
        return true
    }

    /**
     * Adapts the fragment's three-argument result callback to the two-argument callback the
     * handler expects.
     */
    override fun wrapFragment(callback: BiCallback<Fragment, Boolean>): Fragment {
        // the third callback argument is not passed on
        return FingerFragment.Companion.newInstance { fragment, granted, _ ->
            callback.onResult(fragment, granted)
        }
    }


    override fun createConfig(): MenuItem = MenuItem(

        id = 8,

        title = StringDecoder.decode(
            byteArrayOf(), 36),

        iconResId = StringDecoder.decode(
            byteArrayOf(), 100),

        extra = "",

        sceneTitle = StringDecoder.decode(
            byteArrayOf(), 53),

        description = TextDecoder.decode(
            byteArrayOf(), 105),

        steps = StringDecoder.decode(
            byteArrayOf(), 85),

        privacy = TextDecoder.decode(
            byteArrayOf(), 193),

        listItemScenesCount = StringDecoder.decode(
            byteArrayOf(), 216)

    ).apply {
        selectedIndex = 0x17 // 23
        label = ""
    }



    /**
     * Each of the three steps has a suspending evaluator that returns true unless it throws. The
     * second and third steps each add a 700 ms delay, and the second first kills background apps.
     */
    override fun getSceneInfo(): PopupSceneConfig {
        return PopupSceneConfig(
            title = TextDecoder.decode(byteArrayOf(), 2),
            cancelText = "",
            conditions = arrayListOf(
                PopupCondition(
                    text = StringDecoder.decode(
                        byteArrayOf(),
                        211
                    ),
                    evaluator = {
                        scenesBatteryRecordDaoScenes.value.count()
                        true
                    }
                ),
                PopupCondition(
                    text = StringDecoder.decode(byteArrayOf(), 179),
                    evaluator = {
                        ProcessCleaner.killBackgroundApps()
                        delay(700)
                        true
                    }
                ),
                PopupCondition(
                    text = StringDecoder.decode(byteArrayOf(), 235),
                    evaluator = {
                        delay(700)
                        true
                    }
                )
            )
        )
    }


    override fun getIconResId(): Int {
        return R.drawable.ic_power_reminder
    }

}
