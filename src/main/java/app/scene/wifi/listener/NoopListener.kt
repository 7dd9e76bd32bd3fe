package app.scene.wifi.listener

import app.callback.Callback2

/** A scene page's end that needs no answer. */
class NoopListener : Callback2 {
    override fun onDone() {}
}
