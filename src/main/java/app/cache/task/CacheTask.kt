/*
 * Cache-task contract: load a playlist through a callback, delete its items, each returning
 * success.
 */
package app.cache.task

import app.media.model.Playlist
import io.reactivex.rxjava3.functions.Consumer

abstract class CacheTask {
    abstract fun load(callback: Consumer<Playlist?>): Boolean

    abstract fun deleteItems(playlist: Playlist): Boolean
}
