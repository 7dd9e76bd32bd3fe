package com.tz.common.ad.util

import app.scenes.util.ads.keys.mapAdKey

/** The ad unit a pop-up step's ad name stands for. */
object AdIdResolver {
    fun resolve(name: String): String = mapAdKey(name)
}
