/*
 * A popup scene for a package that was just removed. The check scans storage on the IO dispatcher
 * for entries whose versionName equals the package name, keeps them in leftovers and writes their
 * count into the config's detail. The first step takes the list, deletes each entry's file by its
 * label, and puts the formatted sum of the deleted entries' versionCode into subtitle. The second
 * step only waits 700 ms.
 */
package app.install.popup.model

import app.common.file.FileUtils
import app.data.model.InstalledApp
import app.data.model.MenuItem
import app.data.model.PopupCondition
import app.data.model.PopupSceneConfig
import app.popup.manager.PopupSceneHandler
import app.util.StorageScanner
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** After an app is removed: finds the apks of that package left in storage and deletes them. */
class AppRemovePopup : PopupSceneHandler() {

    // the apks of the removed package
    val leftovers = AtomicReference<List<InstalledApp>>(emptyList())

    override suspend fun checkCondition(param: Any?): Boolean {
        val packageName = param as? String
        // Null, non-String and empty names all fail before any scan.
        if (packageName.isNullOrEmpty()) return false
        val found = withContext(Dispatchers.IO) {
            StorageScanner.scanStorage().filter { it.versionName == packageName }
        }
        // Stored even when empty, so a failed check also clears the leftovers of an earlier check.
        leftovers.set(found)
        if (found.isEmpty()) return false
        getConfig().detail = found.size.toString()
        return true
    }

    override fun getSceneInfo(): PopupSceneConfig {
        return PopupSceneConfig(
            sceneId = "",
            sceneName = "",
            conditions = arrayListOf(
                PopupCondition("") {
                    val freed = withContext(Dispatchers.IO) {
                        // getAndSet empties the list in one step, so a second run finds nothing to
                        // delete. Only files whose delete succeeds are counted: with three entries
                        // of versionCode 1000, 2000 and 500, where the third delete fails, freed
                        // is 3000.
                        leftovers.getAndSet(emptyList())
                            .filter { FileUtils.instance.delete(it.label) }
                            .sumOf { it.versionCode }
                    }
                    getConfig().subtitle = FileUtils.instance.formatSize(freed)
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
        // Menu item of type 7 with selectedIndex 20.
        return MenuItem(7, "", "", "", "", "", "", "", "").apply {
            selectedIndex = 20
        }
    }
}
