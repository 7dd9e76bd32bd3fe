/*
 * Handles ad status updates while a splash ad loads into the presenter's container. One status
 * reveals the container and its close button. Three others send a negative code (-1, -2 or -3) to
 * the presenter's observer, and two of those also show the presenter's dialog.
 */
package app.launch.steps

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.common.core.base.util.debug.DebugFlags
import app.base.log.LogFactory
import app.ad.nativead.model.AdStatusResult
import app.media.model.DialogCallback
import app.launch.splash.binding.CloseClickListener
import support.strings.StringDecoder

internal class LoadStateHandler<T>(private val presenter: SplashFragment) : DialogCallback<Any?> {
    override fun accept(o: Any?) {
        // Only AdStatusResult values are accepted; any other type throws ClassCastException.
        val adEventResult = o as AdStatusResult<*>
        if (DebugFlags.isEnabled(1)) {
            LogFactory.log(StringDecoder.decode(byteArrayOf(), 202) + adEventResult.status)
        }
        // Only these status ordinals are handled; any other status is ignored
        when (adEventResult.status.ordinal) {
            // Branches on the enum ordinal, so reordering the status constants changes which
            // branch runs. This branch gives the ad a white background and shows the close button,
            // but sends no code to the observer.
            3 -> {
                (presenter.binding as CloseClickListener)
                    .adContainer.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                DebugFlags.show((presenter.binding as CloseClickListener).closeButton)
            }
            4 -> {
                // Sends -1 without showing the dialog, unlike the -3 and -2 branches below.
                presenter.getObserver().update(-1)
            }
            6 -> {
                presenter.getObserver().update(-3)
                presenter.showDialog()
            }
            7 -> {
                if (DebugFlags.isEnabled(3)) {
                    LogFactory.warn(StringDecoder.decode(byteArrayOf(), 67).toString())
                }
                presenter.getObserver().update(-2)
                presenter.showDialog()
            }
            else -> {}
        }
    }
}
