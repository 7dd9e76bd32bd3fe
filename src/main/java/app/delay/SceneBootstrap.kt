package app.delay

import ad.request.loader.impl.FeedAdLoader
import app.bootstrap.AppBootstrap
import app.scenes.core.analytics.EventLog

/** Starts a pop-up's next ad step after the page closed: reports the step and has the feed loader ready its ad. */
class SceneBootstrap private constructor() {

    fun schedule(tag: String, adKey: String, packet: EnterPacket) {
        EventLog.report(tag, mapOf(adKey to packet.flowKey))
        FeedAdLoader.getInstance().isAdReady(adKey)
    }

    companion object {
        private val holder = SceneBootstrap()

        // there is none before the app's start has run
        val instance: SceneBootstrap?
            get() = if (AppBootstrap.isInitialized) holder else null
    }
}
