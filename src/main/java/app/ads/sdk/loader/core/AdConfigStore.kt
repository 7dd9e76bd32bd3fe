package app.ads.sdk.loader.core

import ad.request.loader.impl.QueryBuilder
import ad.status.AdItem
import ad.status.AdItemList

/** Looks up the loaded ad config: the entry of one ad unit, or the active list. */
class AdConfigStore private constructor() {

    fun findConfig(key: String): AdItem? = QueryBuilder.getInstance().find(key)

    fun getActiveConfig(): AdItemList? = QueryBuilder.getInstance().firstMatch()

    companion object {
        private val holder = lazy { AdConfigStore() }

        @JvmStatic
        fun getInstance(): AdConfigStore = holder.value
    }
}
