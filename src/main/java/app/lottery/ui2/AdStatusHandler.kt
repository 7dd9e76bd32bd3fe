/*
 * Receives an ad status as a function value and takes no action on it.
 */
package app.lottery.ui2

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusHandler : (AdStatus) -> Unit {

    override fun invoke(status: AdStatus) {
    }

}
