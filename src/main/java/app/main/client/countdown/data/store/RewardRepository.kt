package app.main.client.countdown.data.store

import decimal.settings.MeterPresenter

/** How much of the coin meter's cap the rewards have filled. */
class RewardRepository private constructor() {

    class Quota(val total: Float, val used: Float)

    var quota = Quota(0f, 0f)
        private set

    /** Reads the meter's cap and balance again. */
    fun refresh() {
        val meter = MeterPresenter.instance
        quota = Quota(meter.getLimit(), meter.getProgress())
    }

    companion object {
        private val shared by lazy { RewardRepository() }

        @JvmStatic
        fun getInstance(): RewardRepository = shared
    }
}
