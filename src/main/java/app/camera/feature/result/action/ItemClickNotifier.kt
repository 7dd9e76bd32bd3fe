package app.camera.feature.result.action

import support.live.Emitter

/** Counts the picture taps of the camera pages and publishes the count. */
object ItemClickNotifier {
    val clicks = Emitter(0)

    fun notifyClick() {
        clicks.post((clicks.value ?: 0) + 1)
    }
}
