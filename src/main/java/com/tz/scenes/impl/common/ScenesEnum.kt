package com.tz.scenes.impl.common

/** The scene kinds the launchers open. */
enum class ScenesEnum {
    HOME, UM, BAT, NEWS, POWER, TA;

    @get:JvmName("typeName")
    val type: String get() = name.lowercase()

    fun getType(): String = type
}
