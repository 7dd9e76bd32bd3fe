/*
 * Click handler that saves the current time in KvStore, forwards the click to the outer builder's
 * view, then logs a track event.
 */
package app.guide.overlay

import android.view.View
import app.bootstrap.EventDispatcher
import app.cache.store.KvStore
import support.strings.StringDecoder

class GuideTrackClickListener(val outer: GuideBuilderLambda) : View.OnClickListener {
    override fun onClick(v: View) {
        KvStore.instance.putLong(System.currentTimeMillis())
        outer.outer.view.performClick()
        EventDispatcher.logTrackEvent(StringDecoder.decode(byteArrayOf(), 160))
    }

}
