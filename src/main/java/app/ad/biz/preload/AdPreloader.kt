package app.ad.biz.preload

import ad.request.loader.impl.FeedAdLoader

/** Has the loader get the next ad of a position ready (the callers' position is the default one). */
object AdPreloader {

    fun preload(adUnit: String = ""): Boolean = FeedAdLoader.getInstance().isAdReady(adUnit)
}
