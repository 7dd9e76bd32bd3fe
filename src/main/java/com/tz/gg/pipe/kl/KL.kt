package com.tz.gg.pipe.kl

/** A switchable feature service reached by route. */
interface KL {
    fun isEnabled(): Boolean
}
