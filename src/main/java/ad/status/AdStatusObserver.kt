/*
 * Receives status changes, casts them to AdStatus and routes four ordinals to overridable
 * callbacks, ignoring the rest; a subclass must override each callback it can reach, since the
 * defaults throw.
 */
package ad.status

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.Observer

open class AdStatusObserver : Observer<Any?> {

    override fun onChanged(status: Any?) {
        // A non-null value that is not an AdStatus throws ClassCastException, while null is
        // skipped.
        val adStatus = status as AdStatus?
        if (adStatus != null) {
            // Dispatch on the status position within AdStatus
            when (adStatus.ordinal) {
                3 -> showLoadingState()
                4 -> onLoaded()
                6 -> onFailed()
                7 -> onClosed()
            }
        }
    }

    open fun showLoadingState() {
        throw NullPointerException()
    }

    open fun onLoaded() {
        throw NullPointerException()
    }

    open fun onFailed() {
        throw NullPointerException()
    }

    open fun onClosed() {
        throw NullPointerException()
    }
}
