package app.install.popup.model

import app.common.file.FileUtils
import app.data.model.InstalledApp
import app.util.StorageScanner
import java.util.concurrent.atomic.AtomicReference

// The uninstall scene's two storage steps, as AppRemoveTaskData calls them.

// the apks found by the last check
private val foundApks = AtomicReference<List<InstalledApp>>(emptyList())

/** Lists the apks left in storage; true when there are any. */
fun FindApkLambda(scenes: AppRemoveTaskData): Boolean {
    val found = StorageScanner.scanStorage()
    foundApks.set(found)
    scenes.getConfig().detail = found.size.toString()
    return found.isNotEmpty()
}

/** Deletes the apks the check found and shows the space freed. */
fun CleanApkSwitcher(scenes: AppRemoveTaskData): Long {
    val freed = foundApks.getAndSet(emptyList())
        .filter { FileUtils.instance.delete(it.label) }
        .sumOf { it.versionCode }
    scenes.getConfig().subtitle = FileUtils.instance.formatSize(freed)
    return freed
}

// CheckUselessApkAction and CleanApkAction set the item's texts through setters
fun app.data.model.MenuItem.setDetail(value: CharSequence) { detail = value }

fun app.data.model.MenuItem.setSummary(value: CharSequence) { summary = value }

fun app.data.model.MenuItem.setSubtitle(value: CharSequence) { subtitle = value }
