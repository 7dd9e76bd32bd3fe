package app.payload

import app.core.common.module.fragment.FragmentTag
import app.image.log.TaggedLogger

/** Loggers by area; the news code logs under the fragment tag. */
object LogTag {
    @JvmField
    val NEWS: TaggedLogger = FragmentTag.instance
}
