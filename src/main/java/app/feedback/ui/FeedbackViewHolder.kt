/*
 * Supplies native ad views to ItemRenderer from one data-bound layout: createView inflates it and
 * keeps the binding, and each create accessor returns a child view from that binding.
 */
package app.feedback.ui

import android.content.Context
import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ad.nativead.model.NativeAdInfo
import app.databinding.SplashBinding
import app.ui.render.ItemRenderer

class FeedbackViewHolder : ItemRenderer() {
    /**
     * Set only by createView, so calling any accessor before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SplashBinding

    override fun createView(inflater: Context, container: ViewGroup, info: NativeAdInfo): View {
        // Inflates with attachToParent false, so the container only supplies layout params and the
        // caller attaches the returned root.
        binding = SplashBinding.inflateInternal<SplashBinding>(LayoutInflater.from(inflater), R.layout.g21, container, false, null)
        return binding.root
    }

    override fun createIcon(): ImageView {
        return binding.iconView
    }

    override fun createTitle(): TextView {
        return binding.titleView
    }

    override fun createSubtitle(): TextView {
        return binding.subtitleView
    }

    override fun createCaption(): TextView {
        return binding.captionView
    }

    override fun createAction(): View {
        return binding.actionView
    }

    override fun createImage(): ImageView {
        return binding.imageView
    }

    override fun createContainer(): ViewGroup {
        return binding.containerView
    }
}
