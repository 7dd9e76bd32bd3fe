package com.mc.cpyr.lib_common.dialog

/** The kind of prize a game hands out; the award view model picks small/medium/large by the ordinal. */
enum class GameAwardType {
    GOLD,
    GIFTBAG,
    REDPACKET,
    BLOCKER
}
