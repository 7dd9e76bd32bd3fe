package com.mc.cpyr.lib_common.utils

/**
 * Where a reward flow was entered from. Callers branch on the ordinal: keep the order.
 */
enum class Source {
    SUSPENSE,
    TAB,
    Left,
    Right,
    Checkin,
    Second,
    TASK,
    MAKE_MONEY_TASK,
    MAKE_MONEY,
    UNLOCK;

    /** A description of the source, for logs. */
    fun getDesp(): String = name
}
