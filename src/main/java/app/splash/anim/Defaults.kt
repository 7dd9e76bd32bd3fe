package app.splash.anim

import app.common.text.LookupStrings

object Defaults {
    val NONE: Defaults? = null

    init {
        // Decoded once on initialization; the result is not kept
        LookupStrings.decode(byteArrayOf(), 157)
    }
}
