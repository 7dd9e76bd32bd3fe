package com.tz.scenes.impl.common

/** The scene kinds the launchers open. */
enum class ScenesEnum {
    HOME, UM, BAT;

    val type: String get() = name.lowercase()
}
