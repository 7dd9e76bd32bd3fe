/*
 * Routes a dialog's button choice: the positive button loads a reward ad and reveals the result
 * only once its callback runs, while other buttons skip the ad.
 */
package app.mirorio.animation

import android.content.DialogInterface
import app.splash.dialog.CountdownPresenter
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import o000OO0O.oOOoOOOo.oOo00OoO_2

class DialogResultHandler(
    private val fragment: MirorioFragment,
    private val amount: Float
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == DialogInterface.BUTTON_POSITIVE) {
            // The ad request is built from the stored amount, and its callback reveals the result
            // before replaying the intro.
            fragment.presenter.loadRewardAd(CountdownPresenter.factory.create(amount), fragment.parentFragmentManager, oOo00OoO_2.oOOooOo0(byteArrayOf(), 249)) {
                fragment.revealResult()
                fragment.playIntroAnimation()
            }
        } else {
            if (fragment.soundEnabled) {
                fragment.binding.header.backButton.performClick()
            }

            fragment.playIntroAnimation()
        }
    }
}
