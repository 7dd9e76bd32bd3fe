package com.vellafen.api.biz.ad.entity.ad

/**
 * State of an ad request, from loading to closing.
 * Callers branch on the ordinal (3 shown, 4 clicked, 5 rewarded, 6 closed, 7 error): keep the order.
 */
enum class AdStatus {
    NORMAL,
    LOAD_START,
    LOAD_SUCCESS,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    ERROR,
    LOAD_FAILED,
    LOAD_END,
    LOAD_TIMEOUT,
    SHOW_START,
    SHOW_FAILED,
    SHOW_END,
    INIT,
    SHOWING,
    CLICKED,
    OPENED,
    CLOSED,
    RELEASED,
    AD_LOAD_SUCC,
    AD_ERROR,
}
