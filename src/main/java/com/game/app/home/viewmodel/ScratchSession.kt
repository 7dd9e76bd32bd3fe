package com.game.app.home.viewmodel

/** What the scratch game reports to its server: the cards left and when the day was last marked. */
class ScratchSession {

    /** Cards left. */
    var sessionLazy: Int = DAILY_CARDS

    /** When the day was last marked (ms). */
    var lines: Long = System.currentTimeMillis()

    /** Marks the current day. */
    fun touch() {
        lines = System.currentTimeMillis()
    }

    companion object {
        const val DAILY_CARDS = 50
    }
}
