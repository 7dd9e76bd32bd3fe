package com.vellafen.api.biz.ad.entity.ad

/**
 * The ad network that served an ad.
 */
enum class AdSource {
    UNKNOWN,
    HEAD_LINE,
    GDT,
    BAIDU,
    KUAISHOU,
    SIGMOB,
    MTG,
    M_JUHE,
    TOPON,
    ADMOB,
    IRONS,
    VIVO,
    OPPO,
    MI,
}
