package app.tags

import app.image.log.TaggedLogger

/** Logger of the full-screen ad page. */
class AdActivityTag : TaggedLogger() {
    companion object {
        @JvmField
        val instance = AdActivityTag()
    }
}
