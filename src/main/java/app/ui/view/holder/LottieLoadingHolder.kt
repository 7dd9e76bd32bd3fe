/*
 * Builds the native ad item view from a data-binding layout that contains an animation view,
 * starts that animation, and passes the bound child views to ItemRenderer through the create
 * overrides. createView must run before any accessor, because it assigns binding. Unlike
 * LoadingViewHolder, it offers icon and subtitle views and no caption view.
 */
package app.ui.view.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import app.common.text.codec.strings.ByteStringSource
import app.ad.nativead.model.NativeAdInfo
import app.ui.render.ItemRenderer
import app.ui.view.databinding.LottieLoadingBinding
import androidx.databinding.DataBinderMapper
import core.binding.AppBindings

class LottieLoadingHolder : ItemRenderer() {
    lateinit var binding: LottieLoadingBinding

    override fun createView(context: Context, parent: ViewGroup, bind: NativeAdInfo): View {
        val inflater = LayoutInflater.from(context)
        // Static reads made before inflating; their values are not used.
        val inflateMarker = LottieLoadingBinding.inflateMarker
        val bindingSet: DataBinderMapper = AppBindings.bindingSet
        binding = LottieLoadingBinding.inflateInternal<LottieLoadingBinding>(inflater, 2131558443, parent, false, null)
        // Both the assets folder and the animation source come from ByteStringSource.decode. The
        // folder is set first so that images the animation refers to can be found there.
        binding.animationView.setImageAssetsFolder(ByteStringSource.decode(byteArrayOf(), 59))
        binding.animationView.setAnimation(ByteStringSource.decode(byteArrayOf(), 233))

        // Lottie treats a repeat count of -1 as infinite, so the animation loops until it is
        // stopped. playAnimation starts it during inflation.
        binding.animationView.repeatCount = -1
        binding.animationView.playAnimation()

        return binding.root
    }

    override fun createImage(): ImageView {
        return binding.imageView

    }

    override fun createIcon(): ImageView {
        return binding.iconView

    }

    override fun createContainer(): ViewGroup {
        return binding.container

    }

    override fun createTitle(): TextView {
        return binding.titleView

    }

    override fun createSubtitle(): TextView {
        return binding.subtitleView
    }

    override fun createAction(): View {
        return binding.actionView

    }
}
