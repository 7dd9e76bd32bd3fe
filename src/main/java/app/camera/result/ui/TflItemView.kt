/*
 * Builds an item from a TflItemBinding layout and fills all six renderer slots from it: subtitle,
 * icon, container, title, caption and action. createView inflates the layout and returns its root,
 * and every other override reads from that binding.
 */
package app.camera.result.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.ad.nativead.model.NativeAdInfo
import app.ui.binding3.TflItemBinding
import app.ui.render.ItemRenderer

class TflItemView : ItemRenderer() {
    /**
     * Holds the most recently inflated layout; the slot overrides read it, so createView must be
     * called first.
     */
    lateinit var binding: TflItemBinding

    override fun createSubtitle(): TextView {
        return binding.subtitle
    }

    override fun createView(
        context: Context,
        parent: ViewGroup,
        data: NativeAdInfo
    ): View {
        // attachToParent is false, so parent only supplies layout params and the caller attaches
        // the returned root.
        binding = TflItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return binding.root
    }

    override fun createIcon(): ImageView {
        return binding.icon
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
