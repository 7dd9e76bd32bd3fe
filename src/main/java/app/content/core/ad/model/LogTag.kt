package app.content.core.ad.model

import app.core.common.module.fragment.FragmentTag
import app.image.log.TaggedLogger

/** Loggers by area; the content SDK logs under the fragment tag, like the news code. */
object LogTag {
    @JvmField
    val CONTENT: TaggedLogger = FragmentTag.instance
}
