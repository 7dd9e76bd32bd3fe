/*
 * For each package in the map, collects the files under the external-storage folders its entries
 * name into a Playlist and hands it to the callback. Packages are handled one at a time on the
 * calling thread. The shared skipNext and active flags let another caller skip one whole scan or
 * stop a scan before its next package.
 */
package app.scan

import app.base.di.AppComponentHolder
import app.cache.model.PageEntry
import app.core.common.state.text.TextPicker
import app.file.util.StorageUtils
import app.media.model.MediaItem
import app.media.model.Playlist
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

// Scanner used from Android 11: walks each rule's folder tree and reports one Playlist per package.
class TreeScanner : BaseScanner() {
    override fun scanPackages(
        opgInfo: Map<String, List<PageEntry>>,
        callback: Consumer<in Playlist>,
        id: Int
    ) {
        // A pending skip is consumed here, so only this one scan is skipped.
        if (skipNext.getAndSet(false)) return
        active.set(true)
        val external = StorageUtils.getExternalStoragePath()
        // Without an external storage path nothing is reported, not even empty playlists.
        if (external.isEmpty()) return
        val pm = AppComponentHolder.baseAppComponent.getContext().packageManager
        for ((pkg, entries) in opgInfo) {
            if (!active.get()) break
            val items = LinkedHashMap<String, MediaItem>()
            for (entry in entries) {
                val path = TextPicker.pickText(entry)
                if (path.isEmpty()) continue
                val root = File(external, path)
                if (!root.isDirectory) continue
                // Keyed by path, so a file reached through two entries' folders is added once,
                // with the first entry's values.
                root.walkTopDown().filter { it.isFile && it.path !in items }.forEach {
                    items[it.path] = newItem(entry.total ?: 0, entry.size ?: 0, pkg, entry.path, it.name, it.path, it.length())
                }
            }
            // A package that is not installed gets a null icon instead of ending the scan.
            val icon = try {
                pm.getApplicationIcon(pkg)
            } catch (e: Exception) {
                null
            }
            // Sent even when no file was found; createdAt holds the items' total bytes.
            callback.accept(
                Playlist(
                    playlistId = id,
                    name = entries.firstOrNull()?.title ?: "",
                    summary = pkg,
                    icon = icon,
                    createdAt = items.values.sumOf { it.sizeBytes },
                    items = items.values.toList()
                )
            )
        }
    }
}
