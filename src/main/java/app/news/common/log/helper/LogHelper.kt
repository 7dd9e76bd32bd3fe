package app.news.common.log.helper

import app.core.common.module.fragment.FragmentTag
import app.image.log.TaggedLogger

/** The news module's logger, as the hot-news widget logs through it. */
object LogHelper {
    @JvmField
    val logger: TaggedLogger = FragmentTag.instance
}
