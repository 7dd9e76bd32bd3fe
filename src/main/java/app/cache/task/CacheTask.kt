package app.cache.task

import app.media.model.Playlist
import o0OO0oO.oo0oOo0.oo0oOo0.OOOO.o0Oo0oo

abstract class CacheTask {
    abstract fun load(callback: o0Oo0oo<Playlist?>): Boolean

    abstract fun deleteItems(playlist: Playlist): Boolean
}
