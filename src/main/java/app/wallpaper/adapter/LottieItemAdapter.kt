/*
 * Binds each FaceKey to a looping Lottie animation view and registers that view for child clicks.
 * The item type's ordinal picks which animation file and image assets folder to load.
 */
package app.wallpaper.adapter

import android.ngctsxjt.jbfctseasy.R

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.face.result.FaceKey
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

class LottieItemAdapter(data: MutableList<FaceKey>) :
    BaseQuickAdapter<FaceKey, BaseViewHolder>(R.layout.mia, data) {

    /**
     * Registering wvy passes taps on the animation view to the adapter's child click listener.
     */
    init {
        addChildClickViewIds(R.id.wvy)
    }

    override fun convert(holder: BaseViewHolder, item: FaceKey) {
        holder.getView<LottieAnimationView>(R.id.wvy).apply {
            // Only ordinals 0 to 3 are handled. Any other type leaves a reused holder showing the
            // animation of the item it was last bound to.
            when (item.type.ordinal) {
                0 -> {
                    this.setAnimation(StringDecoder.decode(byteArrayOf(), 240))
                    this.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 99)
                }

                1 -> {
                    this.setAnimation(StringDecoder.decode(byteArrayOf(), 252))
                    this.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 140)
                }

                2 -> {
                    this.setAnimation(ByteStringDecoder.decode(byteArrayOf(), 126))
                    this.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 214)
                }

                3 -> {
                    this.setAnimation(ByteStringDecoder.decode(byteArrayOf(), 165))
                    this.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 82)
                }
            }
            // These lines run after every branch, so each bound item plays from the start and
            // repeats forever.
            this.repeatCount = LottieDrawable.INFINITE
            this.playAnimation()
        }
    }
}
