/*
 * Implements SafeDelegate by handing out this package's four delegate implementations, for
 * logging, events, parameters and behavior checks.
 */
package app.safe.delegate

import com.dn.dg.delegate.BehaviorDelegate
import com.dn.dg.delegate.EventDelegate
import com.dn.dg.delegate.LogDelegate
import com.dn.dg.delegate.ParamsDelegate
import com.dn.dg.delegate.SafeDelegate

class DelegateFactory : SafeDelegate {

    /**
     * Each getter builds a new instance on every call; none is cached.
     */
    override fun getLogDelegate(): LogDelegate {
        return LogDelegateImpl()
    }

    override fun getEventDelegate(): EventDelegate {
        return EventDelegateImpl()
    }

    override fun getParamsDelegate(): ParamsDelegate {
        return ParamsDelegateImpl()
    }

    override fun getBehaviorDelegate(): BehaviorDelegate {
        return BehaviorDelegateImpl()
    }

}
