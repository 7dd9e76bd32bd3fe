package ad.display.base

import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Hands a notified status to its controller. */
class StatusCallback(val status: AdStatus, val controller: BaseAdController, val tag: String) {

    fun accept(notify: Boolean) {
        controller.setStatus(status, tag)
        if (notify) controller.onLoadResult(status, tag)
    }
}
