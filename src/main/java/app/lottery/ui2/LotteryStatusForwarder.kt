/*
 * Wraps another ad-status callback and passes each status straight to it.
 */
package app.lottery.ui2

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class LotteryStatusForwarder(private val delegate: (AdStatus) -> Unit) : (AdStatus) -> Unit {

    override fun invoke(status: AdStatus) {
        delegate.invoke(status)
    }
}
