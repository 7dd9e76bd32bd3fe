package app.image.transition

import android.widget.ImageView
import app.media.model.DialogCallback
import app.core.common.state.ValueHolder
import app.util.text.codec.bytes.ByteStringDecoder

class ImageTransitionBuilder : ValueHolder<ImageTransition>(), ImageTransition {
    companion object {
        private val lazyInstance = lazy { ImageTransitionBuilder() }
        fun getInstance() = lazyInstance.value
    }

    fun getTransition(transitionDialog: DialogCallback<Any?>? = null): ImageTransition? {
        if (value == null) {
            NoTransition.log4(ByteStringDecoder.decode(byteArrayOf(), 227), ByteStringDecoder.decode(byteArrayOf(), 183))
        }
        return this.value
    }

    fun transitionIn(imageView: ImageView, model: Any, i: Int = 0, i2: Int = 0, i3: Int = 0): Boolean {
        return animateIn(imageView, model, i, i, i2, i3)
    }

    fun transition(imageView: ImageView, model: Any, i: Int = 0, i2: Int = 0, i3: Int = 0): Boolean {
        return animateCached(imageView, model, i, i, i2, i3)
    }

    override fun animateIn(view: ImageView, model: Any, i: Int, i2: Int, i3: Int, i4: Int): Boolean {
        return getTransition()?.animateIn(view, model, i, i2, i3, i4) ?: false
    }

    override fun animateCached(view: ImageView, model: Any, i: Int, i2: Int, i3: Int, i4: Int): Boolean {
        return getTransition()?.animateCached(view, model, i, i2, i3, i4) ?: false
    }
}
