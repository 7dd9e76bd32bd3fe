/*
 * Handles a tap on the guide's highlighted target by forwarding the click to the real view, then
 * logging an event whose one parameter is the DazibaoGuide state string under a looked-up key.
 */
package app.guide.overlay

import android.view.View
import app.bootstrap.EventDispatcher
import app.common.text.LookupStrings
import support.strings.StringDecoder
import java.util.HashMap
import com.vellafen.module.dazibao.manager.DazibaoGuide

class GuideCopyClickListener(val host:GuideShowLambda2): View.OnClickListener {
    override fun onClick(v: View) {
        host.host.view.performClick()
        // Reading guideLazy.value creates the DazibaoGuide on first tap if nothing has created it
        // yet.
        val db = (host.host.owner.guideLazy.value as DazibaoGuide).guideState.toString()
        val key = LookupStrings.lookup(byteArrayOf(), 236)
        val params = HashMap<String, String>()
        params[key] = db
        EventDispatcher.logEvent(
            StringDecoder.decode(byteArrayOf(), 198),
            params
        )
        params.clear()
    }

}
