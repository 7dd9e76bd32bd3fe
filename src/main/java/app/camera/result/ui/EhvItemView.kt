/*
 * Builds an item from an OptionBarBinding layout. createView inflates the layout and returns its
 * root, and each other override hands ItemRenderer one child view of that binding. The title slot
 * gets hintText, the caption slot gets titleText, and the action slot gets deleteButton.
 */
package app.camera.result.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.ad.nativead.model.NativeAdInfo
import app.ui.binding3.OptionBarBinding
import app.ui.render.ItemRenderer

class EhvItemView : ItemRenderer() {
    /**
     * Set only by createView, so every other override must run after it or this lateinit access
     * throws.
     */
    lateinit var binding: OptionBarBinding

    override fun createSubtitle(): TextView {
        return binding.subtitleText
    }

    override fun createView(
        context: Context,
        parent: ViewGroup,
        data: NativeAdInfo
    ): View {
        // attachToParent is false, so parent only supplies layout params and the caller attaches
        // the returned root.
        binding = OptionBarBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return binding.root
    }

    override fun createIcon(): ImageView {
        return binding.thumbnailImage
    }

    override fun createContainer(): ViewGroup {
        return binding.containerLayout
    }

    override fun createTitle(): TextView {
        return binding.hintText
    }

    override fun createCaption(): TextView {
        return binding.titleText
    }

    override fun createAction(): View {
        return binding.deleteButton
    }
}
