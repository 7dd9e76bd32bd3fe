package app.marquee

import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeAnimationListener(private val marqueeView: MarqueeView) : Animation
.AnimationListener {
  override fun onAnimationEnd(animation: Animation) {
    marqueeView.position = marqueeView.position + 1
    if (marqueeView.position >= marqueeView.messages.size) {
      marqueeView.position = 0
    }
    val nextView = marqueeView.buildItemView(marqueeView.messages[marqueeView.position])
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
