/*
 * Gives the base renderer the views of an image-only layout. createView inflates the binding, and
 * every getter reads from it, so createView must run before any getter.
 */
package app.ui.view.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ad.nativead.model.NativeAdInfo
import app.ui.render.ItemRenderer
import app.ui.view.databinding.ImageHolderBinding

class ImageHolder : ItemRenderer() {
    lateinit var binding: ImageHolderBinding
    override fun createImage(): ImageView {
        return binding.image
    }

    override fun createContainer(): ViewGroup {
        return binding.container
    }

    override fun createAction(): View {
        return binding.action
    }

    override fun createView(context: Context, parent: ViewGroup, info: NativeAdInfo): View {
        // Passing false for attachToParent leaves adding the returned root to parent to the
        // caller.
        binding = ImageHolderBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
