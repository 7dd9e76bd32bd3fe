/*
 * A popup scene for the package that was just installed. The check takes the package name and runs
 * FindApkSuspend on the IO dispatcher. The scene has two steps: the first runs
 * CleanApkAction.cleanApk on IO and then waits 700 ms, and the second only waits 700 ms. Both
 * steps report true. pendingItem is the same AtomicReference as fragmentRef, so both names see one
 * value.
 */
package app.install.popup.model

import app.data.model.InstalledApp
import app.data.model.MenuItem
import app.data.model.PopupCondition
import app.data.model.PopupSceneConfig
import app.popup.manager.PopupSceneHandler
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** After an app is installed: finds the installer apk left in storage and offers to delete it. */
class AppInstallPopupScenes : PopupSceneHandler() {

    // the installer apk of the package just installed
    val fragmentRef = AtomicReference<InstalledApp?>()

    // the apk the clean step deletes
    val pendingItem: AtomicReference<InstalledApp?> get() = fragmentRef

    fun menuItem(): MenuItem = getConfig()

    override suspend fun checkCondition(param: Any?): Boolean {
        // A param that is not a String, null included, fails the check before any storage work.
        val packageName = param as? String ?: return false
        return withContext(Dispatchers.IO) { FindApkSuspend(this@AppInstallPopupScenes, packageName).invokeSuspend() }
    }

    override fun getSceneInfo(): PopupSceneConfig {
        return PopupSceneConfig(
            sceneId = "",
            sceneName = "",
            conditions = arrayListOf(
                PopupCondition("") {
                    withContext(Dispatchers.IO) { CleanApkAction(this@AppInstallPopupScenes).cleanApk() }
                    // Delays the step's true result by 700 ms, even when the clean step finished
                    // sooner.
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

    override fun createConfig(): MenuItem {
        // Menu item of type 9 with selectedIndex 24; all its strings start empty.
        return MenuItem(9, "", "", "", "", "", "", "", "").apply {
            selectedIndex = 24
        }
    }
}
