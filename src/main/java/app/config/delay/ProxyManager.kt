package app.config.delay

import ad.config.helper.fetchConfig
import ad.request.loader.impl.QueryBuilder
import app.core.common.state.toggle.BaseToggleState

/** Rebuilds the ad positions from the ad SDK's config into [QueryBuilder]; runs again while that fails. */
class ProxyManager : BaseToggleState() {

    override suspend fun doWork(): Boolean {
        fetchConfig()
        return QueryBuilder.getInstance().conditions.latest()?.code == 0
    }

    override val enabled: Boolean
        get() = QueryBuilder.getInstance().conditions.latest()?.code != 0

    override fun getTimeout(timeout: Int): Long = 60_000L
}
