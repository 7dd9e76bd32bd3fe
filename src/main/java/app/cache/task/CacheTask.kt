package app.cache.task

import app.media.model.Playlist
import io.reactivex.rxjava3.functions.Consumer as o0Oo0oo

abstract class CacheTask {
    abstract fun load(callback: o0Oo0oo<Playlist?>): Boolean

    abstract fun deleteItems(playlist: Playlist): Boolean
}
