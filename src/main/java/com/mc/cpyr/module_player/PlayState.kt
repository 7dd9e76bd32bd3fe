package com.mc.cpyr.module_player

/** States of the video player, as its listeners see them. */
enum class PlayState {
    ERROR,
    READY,
    BUFFERING,
    PLAYING,
    PAUSE,
    COMPLETE,
}
