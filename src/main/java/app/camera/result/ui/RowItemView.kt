/*
 * Builds an item from an Al5ItemBinding layout. createView inflates the layout and returns its
 * root, and the container, title, caption and action overrides return that binding's views.
 * createSubtitle and createIcon are not overridden here, so ItemRenderer's own versions apply.
 */
package app.camera.result.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.ad.nativead.model.NativeAdInfo
import app.ui.binding3.Al5ItemBinding
import app.ui.render.ItemRenderer

// The constructor arguments are accepted but not used.
class RowItemView(
    primaryColor: Int,
    surfaceColor: Int
) : ItemRenderer() {
    /**
     * Reassigned on each createView call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Al5ItemBinding

    override fun createView(
        context: Context,
        parent: ViewGroup,
        data: NativeAdInfo
    ): View {
        // data is not read here.
        binding = Al5ItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return binding.root
    }

    override fun createContainer(): ViewGroup {
        return binding.container
    }

    override fun createTitle(): TextView {
        return binding.title
    }

    override fun createCaption(): TextView {
        return binding.caption
    }

    override fun createAction(): View {
        return binding.action
    }
}
