/*
 * Resets a marquee view and starts it on its messages, attaching MarqueeAnimationListener to the
 * in-animation so each animation end advances to the next message. A null or empty message list
 * throws.
 */
package app.marquee

import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import app.common.text.LookupStrings
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

/**
 * Shows the first message and starts flipping when there is more than one.
 */
class MarqueeStartTask<T>(private val marqueeView: MarqueeView<T>,
                                @param:AnimRes private val inAnimRes: Int,
                                @param:AnimRes private val outAnimRes: Int) : Runnable {
  override fun run() {
    // Clearing first lets a rerun start from a single fresh item view.
    marqueeView.removeAllViews()
    marqueeView.clearAnimation()

    val messages = marqueeView.messages
    if (messages == null || messages.size == 0) {
      throw RuntimeException(LookupStrings.decode(byteArrayOf(), 126))
    } else {
      marqueeView.messagePosition = 0
      marqueeView.addView(marqueeView.buildItemView(messages[marqueeView.messagePosition]))

      if (messages.size > 1) {
        val inAnim = AnimationUtils.loadAnimation(marqueeView.context, inAnimRes)
        // durationSet makes the marquee's animationDuration replace the resource's duration.
        if (marqueeView.durationSet) {
          inAnim.duration = marqueeView.animationDuration.toLong()
        }
        marqueeView.setInAnimation(inAnim)

        val outAnim = AnimationUtils.loadAnimation(marqueeView.context, outAnimRes)
        if (marqueeView.durationSet) {
          outAnim.duration = marqueeView.animationDuration.toLong()
        }
        marqueeView.setOutAnimation(outAnim)

        marqueeView.startFlipping()
      }

      // With one message no animation is loaded here, so a listener is attached only if an earlier
      // in-animation exists.
      if (marqueeView.inAnimation != null) {
        marqueeView.inAnimation.setAnimationListener(MarqueeAnimationListener(marqueeView))
      }
    }
  }
}
