/*
 * Forwards each event name and its value map unchanged to EventDispatcher.
 */
package app.safe.delegate

import app.bootstrap.EventDispatcher
import com.dn.dg.delegate.EventDelegate

class EventDelegateImpl : EventDelegate {

    override fun event(name: String, values: Map<String, String>) {
        EventDispatcher.dispatchEvent(name, values)
    }
}
