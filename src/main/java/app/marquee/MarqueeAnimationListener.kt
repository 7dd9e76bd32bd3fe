/*
 * Keeps a marquee's message cycle going: at the end of each animation it moves to the next
 * message, wrapping to the first, and adds that message's view; the animating flag blocks
 * overlapping starts.
 */
package app.marquee

import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeAnimationListener<T>(private val marqueeView: MarqueeView<T>) : Animation
.AnimationListener {
  override fun onAnimationEnd(animation: Animation) {
    marqueeView.messagePosition = marqueeView.messagePosition + 1
    // With 3 messages, position 2 advances to 3 and wraps to 0.
    if (marqueeView.messagePosition >= marqueeView.messages.size) {
      marqueeView.messagePosition = 0
    }
    val nextView = marqueeView.buildItemView(marqueeView.messages[marqueeView.messagePosition])
    if (nextView!!.parent == null) {
      marqueeView.addView(nextView)
    }
    marqueeView.animating = false
  }

  override fun onAnimationStart(animation: Animation) {
    // A start while another animation is still running is cancelled
    if (marqueeView.animating) {
      animation.cancel()
    }
    marqueeView.animating = true
  }

  override fun onAnimationRepeat(animation: Animation) {
  }
}
