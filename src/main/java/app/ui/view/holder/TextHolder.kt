/*
 * Gives the base renderer the views of a layout with image, title, subtitle and action. createView
 * inflates the binding, colors the title and returns the root. Every getter reads that lateinit
 * binding, so calling one before createView throws UninitializedPropertyAccessException.
 */
package app.ui.view.holder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.nativead.model.NativeAdInfo
import app.common.text.LookupStrings
import app.ui.render.ItemRenderer
import app.ui.view.databinding.TextHolderBinding

class TextHolder(showIcon: Boolean) : ItemRenderer() {
    lateinit var binding: TextHolderBinding
    override fun createImage(): ImageView {
        return binding.image
    }

    override fun createContainer(): ViewGroup {
        return binding.container
    }

    override fun createTitle(): TextView {
        return binding.title
    }

    override fun createSubtitle(): TextView {
        return binding.subtitle
    }

    override fun createAction(): View {
        return binding.action
    }

    override fun createView(context: Context, parent: ViewGroup, info: NativeAdInfo): View {
        binding = TextHolderBinding.inflate(LayoutInflater.from(context), parent, false)
        // Color.parseColor throws IllegalArgumentException if the looked-up string is not a color
        // it can parse.
        binding.title.setTextColor(Color.parseColor(LookupStrings.get(byteArrayOf(), 206)))
        return binding.root
    }
}
