package ad.readycache

import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The status as callers of the ad API see it: both status enums are one now, so it is the same value. */
fun AdStatus.toApiStatus(): AdStatus? = this
