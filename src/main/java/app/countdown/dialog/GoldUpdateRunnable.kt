/*
 * Sets the owner's gold view to maxCash times multiplier, computed when run executes.
 */
package app.countdown.dialog

class GoldUpdateRunnable(private val owner: RewardDialogFragment) : Runnable {
    override fun run() {
        val goldNum: Float = owner.maxCash * owner.multiplier
        owner.binding.goldView.setGoldNum(goldNum)
    }
}
