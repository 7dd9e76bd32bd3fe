/*
 * Runs a pop-up scene that checks storage for apks and deletes them. checkCondition runs
 * CheckUselessApkAction's check on the IO dispatcher and returns its answer. The scene's first
 * step takes and clears tasks, deletes each apk by its label, and adds up the versionCode of each
 * one whose delete succeeded. It then writes that total, formatted, into the config's subtitle.
 * The second step only waits.
 */
package app.install.popup.model

import androidx.fragment.app.Fragment
import app.common.file.FileUtils
import app.data.model.InstalledApp
import app.data.model.MenuItem
import app.data.model.PopupCondition
import app.data.model.PopupSceneConfig
import app.finger.ui.scan.FingerFragment
import app.media.model.BindCallback
import app.popup.manager.PopupSceneHandler
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Apks in storage whose app is installed or that are old: lists them and deletes them. */
class UselessApkPopupScenes : PopupSceneHandler() {

    // the apks the check kept, biggest first
    @JvmField
    val tasks = AtomicReference<List<InstalledApp>>()

    /**
     * Null until a list is first stored, because tasks starts with no value.
     */
    fun getTasks(): List<InstalledApp>? = tasks.get()

    val menuItem: MenuItem get() = getConfig()

    override suspend fun checkCondition(param: Any?): Boolean {
        return withContext(Dispatchers.IO) { CheckUselessApkAction(this@UselessApkPopupScenes).checkUselessApk() }
    }

    override fun getSceneInfo(): PopupSceneConfig {
        return PopupSceneConfig(
            sceneId = "",
            sceneName = "",
            conditions = arrayListOf(
                PopupCondition("") {
                    // getAndSet empties tasks before any delete, so running this step again finds
                    // an empty list and frees 0; a null list counts as empty.
                    val freed = withContext(Dispatchers.IO) {
                        (tasks.getAndSet(emptyList()) ?: emptyList())
                            .filter { FileUtils.instance.delete(it.label) }
                            .sumOf { it.versionCode }
                    }
                    getConfig().subtitle = FileUtils.instance.formatSize(freed)
                    // The subtitle is written after withContext returns, so it is off the IO
                    // dispatcher; the step then waits 700 ms before reporting true.
                    delay(700)
                    true
                },
                PopupCondition("") {
                    delay(700)
                    true
                }
            )
        )
    }

    // the scan page that lists the apks, answering through onFinish
    override fun wrapFragment(onFinish: BindCallback<Fragment, Boolean>): Fragment {
        return FingerFragment().apply { fragmentFlags = onFinish }
    }

    override fun createConfig(): MenuItem {
        return MenuItem(6, "", "", "", "", "", "", "", "").apply {
            selectedIndex = 26
        }
    }
}
