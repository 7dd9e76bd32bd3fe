package app.ad.show

import ad.status.AdRequest
import app.ad.nativead.model.AdStatusResult
import app.media.model.DialogCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Turns the ad dialog's results into the [AdListener] events. */
class DialogEventAdapter(private val listener: AdListener) : DialogCallback<AdStatusResult<AdRequest>> {
    override fun accept(t: AdStatusResult<AdRequest>) {
        when (t.status) {
            AdStatus.SHOW_SUCCESS -> listener.onShow()
            AdStatus.REWARD -> listener.onReward()
            AdStatus.CLICK -> listener.onClick()
            AdStatus.CLOSE -> listener.onClose()
            AdStatus.ERROR -> listener.onError(t.message)
            AdStatus.LOAD_END -> listener.onLoadEnd()
            AdStatus.LOAD_SUCCESS -> listener.onLoadSuccess()
            else -> {}
        }
    }
}
