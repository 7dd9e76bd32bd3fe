package com.mc.cpyr.lib_common.utils.anim

/** Which tween a page plays; the pages pick the animator class by the ordinal: keep the order. */
enum class AnimType {
    VALUE,
    ZOOM,
    ROTATION,
    TRANSLATION,
}
