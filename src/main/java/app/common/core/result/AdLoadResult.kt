package app.common.core.result

import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The last state an ad request reached. */
class AdLoadResult(val status: AdStatus) {

    /** The ad was loaded (or is already on screen). */
    fun isSuccess(): Boolean = status == AdStatus.LOAD_SUCCESS || status == AdStatus.SHOW_SUCCESS
}
