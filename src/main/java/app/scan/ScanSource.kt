/*
 * A contract for scanners that turn per-package page entries into playlists delivered to a
 * callback.
 */
package app.scan

import app.cache.model.PageEntry
import app.media.model.Playlist
import io.reactivex.rxjava3.functions.Consumer

interface ScanSource {
    fun scanPackages(
        opgInfo: Map<String, List<PageEntry>>,
        callback: Consumer<in Playlist>,
        id: Int
    )
}
