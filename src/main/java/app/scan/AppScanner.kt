/*
 * Each package in the map becomes one Playlist for the callback: the entries' relative paths are
 * resolved under external storage, and collectFiles gathers media items from the directories
 * found. Two inherited flags steer a call. skipNext makes one call return without scanning, and
 * active is reset to true at the start so another thread can stop the loop between packages.
 */
package app.scan

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import app.base.di.AppComponentHolder
import app.cache.model.PageEntry
import app.file.util.StorageUtils
import app.media.model.MediaItem
import app.media.model.Playlist
import app.core.common.state.text.TextPicker
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import support.strings.StringDecoder

class AppScanner : BaseScanner() {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 125)
        }
    }

    override fun scanPackages(
        opgInfo: Map<String, List<PageEntry>>,
        callback: Consumer<in Playlist>,
        i: Int
    ) {
        // The flag is cleared here, so only the single next call is skipped.
        if (skipNext.get()) {
            skipNext.set(false)
            return
        }
        active.set(true)
        val external = StorageUtils.getExternalStoragePath()
        if (external.isEmpty()) {
            Log.e(StringDecoder.decode(byteArrayOf(), 200), StringDecoder.decode(byteArrayOf(), 76))
            return
        }
        // active is checked only between packages, so a stop request lets the current package
        // finish first.
        for ((pkg, entries) in opgInfo.asIterable()) {
            if (!active.get()) break
            var playlistName = ""
            val mediaList = mutableListOf<MediaItem>()
            var totalSize: Long = 0
            for (entry in entries) {
                // The first entry with a non-empty title names the playlist, even if its path is
                // skipped below.
                if (playlistName.isEmpty()) {
                    playlistName = entry.title ?: ""
                }
                val path = TextPicker.pickText(entry)
                if (path.isNullOrEmpty()) continue
                val file = File(external, path)
                if (!file.exists()) continue
                // The sizes of collected files are summed into totalSize through the consumer, and
                // the sum is later passed as createdAt.
                collectFiles(mediaList, file, pkg, entry) { size -> totalSize += size }
            }
            val context = AppComponentHolder.baseAppComponent.getContext()
            var icon: Drawable? = null
            // The icon stays null when the package is not installed.
            try {
                icon = context.packageManager.getPackageInfo(pkg, 0).applicationInfo.loadIcon(context.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
            }
            // Keep only the first item for each album
            val resultList = mutableListOf<MediaItem>()
            val seen = mutableSetOf<String?>()
            for (item in mediaList) {
                // A repeated album value makes add return false, so only the first item with that
                // album is kept.
                if (seen.add(item.album)) {
                    resultList.add(item)
                }
            }
            callback.accept(
                Playlist(
                    playlistId = i,
                    name = playlistName,
                    summary = pkg,
                    icon = icon,
                    createdAt = totalSize,
                    items = resultList
                )
            )
        }
    }

    /**
     * Only directories yield items. A plain file passed in adds nothing, and an empty or
     * unreadable directory becomes one item for itself.
     */
    fun collectFiles(
        list: MutableList<MediaItem>,
        file: File,
        packageName: String,
        entry: PageEntry,
        sizeConsumer: Consumer<Long>
    ) {
        if (file.isDirectory) {
            val children = file.listFiles()
            if (children == null || children.isEmpty()) {
                list.add(newItem(7, 7, packageName, entry.path, file.name, file.path, file.length()))
                sizeConsumer.accept(file.length())
            }
            for (child in children.orEmpty()) {
                if (child.isDirectory) {
                    collectFiles(list, child, packageName, entry, sizeConsumer)
                } else {
                    val len = child.length()
                    sizeConsumer.accept(len)
                    list.add(newItem(entry.total ?: 0, entry.size ?: 0, packageName, entry.path, child.name, child.path, len))
                }
            }
        }
    }
}
