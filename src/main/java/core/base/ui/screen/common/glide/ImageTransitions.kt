package core.base.ui.screen.common.glide

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** Transitions used when an image is shown. */
object ImageTransitions {
    /** Cross-fades from the placeholder to the loaded image. */
    val factory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
}
