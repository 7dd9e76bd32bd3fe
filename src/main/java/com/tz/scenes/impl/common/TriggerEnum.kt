package com.tz.scenes.impl.common

/** The causes that open scenes. */
enum class TriggerEnum {
    HOME, TA, POWER;

    fun getType(): String = name.lowercase()
}
