/*
 * Inflates a data-binding layout for a native ad item and passes its child views to ItemRenderer
 * through the create overrides. createView must run first, because it assigns binding and every
 * other override reads it; calling one earlier throws UninitializedPropertyAccessException.
 */
package app.ui.view.holder

import android.content.Context
import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import app.ad.nativead.model.NativeAdInfo
import app.ui.render.ItemRenderer
import app.ui.view.databinding.LoadingBinding
import androidx.databinding.DataBinderMapper
import core.binding.AppBindings

class LoadingViewHolder : ItemRenderer() {
    /**
     * Assigned only in createView, so each accessor returns a view from the binding that was
     * inflated most recently.
     */
    lateinit var binding: LoadingBinding

    override fun createView(
        context: Context,
        parent: ViewGroup,
        bind: NativeAdInfo
    ): View {
        val inflater = LayoutInflater.from(context)
        // Static reads made before inflating; their values are not used.
        val inflateMarker = LoadingBinding.inflateMarker
        val bindingSet: DataBinderMapper = AppBindings.bindingSet
        // attachToRoot is false, so the root is not added to parent here; the caller gets it as
        // the return value.
        binding = LoadingBinding.inflateInternal<LoadingBinding>(inflater, R.layout.c7z, parent, false, null)
        return binding.root
    }

    override fun createImage(): ImageView {
        return binding.imageView
    }

    override fun createContainer(): ViewGroup {
        return binding.container
    }

    override fun createTitle(): TextView {
        return binding.titleView
    }

    override fun createCaption(): TextView {
        return binding.captionView
    }

    override fun createAction(): View {
        return binding.actionView
    }

}
