package app.countdown.dialog

import android.reward.game.R

class GoldCountdownObserver(
    private val owner: GoldRewardFragment,
    private val total: Long
) : (Long) -> Unit {
    override fun invoke(started: Long) {
        val total = total
        owner.binding.countdownText.text = (total - started - 1).toString()
        // On the last tick the countdown view turns back into an enabled button
        if (started == this.total - 1) {
            owner.binding.countdownText.isEnabled = true
            owner.binding.countdownText.text = ""
            owner.binding.countdownText.setBackgroundResource(R.drawable.pg3)
        }
    }
}
