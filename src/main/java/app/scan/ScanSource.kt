package app.scan

import app.cache.model.PageEntry
import app.media.model.Playlist
import common.lib.core.function.Consumer

interface ScanSource {
    fun scanPackages(
        opgInfo: Map<String, List<PageEntry>>,
        callback: Consumer<Playlist>,
        id: Int
    )
}
