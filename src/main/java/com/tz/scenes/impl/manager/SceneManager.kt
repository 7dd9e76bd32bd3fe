package com.tz.scenes.impl.manager

import app.delay.PopupJobController

/** Keeps one scene pop-up at a time: [release] lets the next one start. */
class SceneManager private constructor() {

    fun release() {
        PopupJobController.running.set(false)
    }

    companion object {
        private val holder by lazy { SceneManager() }

        fun getInstance(): SceneManager = holder
    }
}
