/*
 * Updates a countdown label for each elapsed-seconds tick, and on the last expected tick clears
 * and enables the label and shows the close view.
 */
package app.countdown.dialog

import android.view.View
import app.module.game.countdown.databinding.RewardBinding as CountdownDialogBinding
import app.countdown.dialog.RewardDialogFragment as CountdownDialog

/**
 * 倒数计时回调处理器。
 *
 * 每个间隔触发，更新倒数文字；倒数结束后启用该文字并显示关闭按钮。
 *
 * @param dialog 倒数弹窗 Fragment
 * @param totalSeconds 倒数总秒数
 */
class CountdownTick(
    private val dialog: CountdownDialog,
    private val totalSeconds: Long
) : Function1<Long, Unit> {
    override fun invoke(seconds: Long) {
        // With totalSeconds 4 and ticks 0, 1, 2, 3, the label shows 3, 2, 1, then 0 just before
        // the final branch clears it.
        val remaining = totalSeconds - seconds - 1L
        (dialog.binding as CountdownDialogBinding).countdownText.text = remaining.toString()
        // Matches only a tick of exactly totalSeconds - 1, so a source that stops earlier never
        // reveals the close view.
        if (seconds == totalSeconds - 1L) {
            (dialog.binding as CountdownDialogBinding).countdownText.isEnabled = true
            (dialog.binding as CountdownDialogBinding).countdownText.text = ""
            (dialog.binding as CountdownDialogBinding).closeView.visibility = View.VISIBLE
        }
    }
}
