/*
 * Writes each animation frame's value into the wallet gold text with two decimals.
 */
package app.header.click

import android.animation.ValueAnimator
import app.anim.util.formatFloat
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

class WalletBalanceUpdater(
  private val walletView: CommonUserWalletView
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    // The animator must produce Float values, or this cast throws.
    walletView.binding.goldText.text = formatFloat(animation.animatedValue as Float, 2)
  }
}
