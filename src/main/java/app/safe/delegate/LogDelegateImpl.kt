/*
 * Routes logging to SafeManager and the debug status to DebugFlagManager.
 */
package app.safe.delegate

import com.dn.dg.delegate.LogDelegate
import app.bootstrap.DebugFlagManager

class LogDelegateImpl : LogDelegate {

    override fun log(tag: String, message: String, level: Int) {
        // Tag and level are dropped; only the message is logged.
        SafeManager.logMessage(message)
    }

    override fun debugOn(): Boolean {
        return DebugFlagManager.isDebugEnabled()
    }
}
