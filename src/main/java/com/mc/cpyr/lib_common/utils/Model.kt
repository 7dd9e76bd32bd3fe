package com.mc.cpyr.lib_common.utils

/**
 * The game page a reward flow belongs to. Callers branch on the ordinals 1..3: keep the order.
 */
enum class Model {
    NONE,
    LOTTERY,
    PHRASE,
    SCRATCH,
}
