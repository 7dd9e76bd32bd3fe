package app.ad.base.common.config

import ad.request.loader.impl.QueryBuilder
import ad.status.AdItemList

/** Which positions keep a ready ad loaded in the background (by name, type or id), and the current position list. */
class AdConfigManager private constructor() {

    var readyCacheEnabled = false
    val readyNames = mutableSetOf<String>()
    val readyTypes = mutableSetOf<String>()
    val readyIds = mutableSetOf<String>()

    fun getAdConfig(): AdItemList? = QueryBuilder.getInstance().firstMatch()

    companion object {
        private val holder by lazy { AdConfigManager() }

        fun getInstance(): AdConfigManager = holder
    }
}
