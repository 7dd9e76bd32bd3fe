/*
 * A stateless singleton click listener that only logs one track event named by a looked-up string.
 */
package app.guide.overlay

import android.view.View
import app.bootstrap.EventDispatcher
import app.common.text.LookupStrings

object GuideDismissClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        EventDispatcher.logTrackEvent(LookupStrings.lookup(byteArrayOf(), 68))
    }

}
