package com.mc.cpyr.module_lottery.mvvm.bean

/** A day of the lottery: the spins left, the auto-spin switch and the spin-count prizes. */
class LotteryInfo(
    var totalCount: Int = DAILY_SPINS,
    var leftCount: Int = DAILY_SPINS,
    var autoLottery: Boolean = false,
    var tasks: List<RewardTask> = listOf(RewardTask(5), RewardTask(10), RewardTask(15)),
    /** When the day began (ms). */
    var day: Long = System.currentTimeMillis(),
) {
    /** A prize for spinning [target] times; [reached] once the spins are done. */
    class RewardTask(
        val target: Int,
        var progress: Int = 0,
        var reached: Boolean = false,
    )

    companion object {
        const val DAILY_SPINS = 30
    }
}
