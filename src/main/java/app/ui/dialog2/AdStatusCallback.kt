package app.ui.dialog2

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusCallback : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // The status is read, but no state needs handling.
        status.ordinal
    }
}
