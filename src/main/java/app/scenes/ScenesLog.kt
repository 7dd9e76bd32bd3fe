/*
 * Shares one logger tagged Scenes; SceneLogger adds e as a short name for error.
 */
package app.scenes

import app.base.log.LogFactory

/** The scene pop-ups' logger. */
object ScenesLog {

    class SceneLogger(tag: String) : LogFactory.Logger(tag) {
        fun e(message: String) = error(message)
    }

    private val logger = SceneLogger("Scenes")

    fun logger(): SceneLogger = logger
}
