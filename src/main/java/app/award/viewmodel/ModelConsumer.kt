package app.award.viewmodel

import app.data.remote.service.store.cache.SaveResult
import o0OO0oO.oo0oOo0.oo0oOo0.OOOO.o0Oo0oo

object ModelConsumer : o0Oo0oo<SaveResult> {
    override fun accept(result: SaveResult) {
        // The result is not used.
    }
}
