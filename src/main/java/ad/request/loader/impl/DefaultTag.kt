package ad.request.loader.impl

import support.strings.StringDecoder
import app.image.log.TaggedLogger as LogHelper

object DefaultTag : LogHelper() {
    override val tag: String
        get() = DefaultTag.tag2

    private var tag2: String = ""

    /** Callers reach the logger as `DefaultTag.instance`. */
    val instance get() = this

    /** The ad loaders log under this logger too. */
    val AD get() = this

    init {
        val bytes = byteArrayOf()
        DefaultTag.tag2 = StringDecoder.decode(bytes, 46)
    }
}
