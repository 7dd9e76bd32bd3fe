/*
 * Supplies a filter that permits when either throttle permission, with a fallback check, or the
 * region check passes.
 */
package app.startup8

import android.app.Application
import app.media.model.AdPredicate as Mapper
import app.bootstrap.ThrottleManager

class StartupGate(private val application: Application) : Mapper<Any?, Boolean> {
    override fun apply(o: Any?): Boolean {
        var allowed = ThrottleManager.isAllowed()
        if (!allowed) {
            allowed = ThrottleManager.canUseDba(application)
        }
        
        val regionOk = ThrottleManager.isRegionAllowed()
        if (regionOk) {
            // This report fires whenever the region check passes, whatever the permission result.
            ThrottleManager.reportError(1)
        }
        
        return allowed || regionOk
    }
}
