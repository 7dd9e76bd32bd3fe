package app.image.glide.support.module.transition

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** The cross-fade the image lists show their pictures with. */
object DrawableTransitions {
    @JvmField
    val FACTORY: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
}
