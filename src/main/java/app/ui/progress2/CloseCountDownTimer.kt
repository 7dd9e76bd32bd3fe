/*
 * Drives the countdown before the close button appears: each tick logs the remaining milliseconds
 * and shows a decreasing count, and finishing swaps the text for the close icon and enables the
 * view.
 */
package app.ui.progress2

import android.os.CountDownTimer
import android.view.View
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import o000OO0O.oOOoOOOo.oOo00OoO_2

/**
 * close按钮出现前的倒计时
 */
class CloseCountDownTimer(val closeView: CountDownCloseView, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        CountDownCloseView.logOf(closeView).log(support.strings.StringDecoder.decode(byteArrayOf(), 142))
        closeView.text.visibility = View.GONE
        closeView.closeIcon.visibility = View.VISIBLE
        cancel()
        closeView.setEnabled(true)
    }

    override fun onTick(millisUntilFinished: Long) {
        CountDownCloseView.logOf(closeView).log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 48) + (millisUntilFinished))
        // Shows the view's current duration and then decrements it, so the next tick displays one
        // less.
        closeView.text.text = (closeView.duration--).toString()
    }

}
