package app.ad.biz.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.common.core.result.AdLoadResult
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The state of the ad the ad manager is showing, for screens that wait for it. */
object AdLoadState {
    private val state = MutableLiveData<AdLoadResult?>()

    fun observe(owner: LifecycleOwner, observer: Observer<AdLoadResult?>) = state.observe(owner, observer)

    /** A new request starts: forget the last one. */
    fun reset() {
        state.value = null
    }

    fun post(status: AdStatus) {
        state.value = AdLoadResult(status)
    }
}
