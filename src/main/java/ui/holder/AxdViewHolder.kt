/*
 * Supplies an ItemRenderer with the views of one inflated ad layout: createView inflates it and
 * keeps the binding, and the accessors then return the image, container, title, caption and action
 * views from it. Every accessor returns null until createView has run.
 */
package ui.holder

import android.content.Context
import android.appbase.easyapp.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import app.ui.binding2.LayoutAxdBinding

import app.ad.nativead.model.NativeAdInfo

import app.ui.render.ItemRenderer

class AxdViewHolder : ItemRenderer() {
    var binding: LayoutAxdBinding? =null
    override fun createView(
        parentContext: Context,
        parentLayout: ViewGroup,
        adInfoObj: NativeAdInfo
    ): View {
        // Inflates R.layout.axd by explicit resource id without attaching it to parentLayout, so
        // the caller decides where the returned root goes.
        binding=LayoutAxdBinding.inflateInternal<LayoutAxdBinding>(LayoutInflater.from(parentContext),R.layout.axd,parentLayout,false,null)
        return binding!!.root
    }

    override fun createImage(): ImageView? {
        return binding?.image
    }

    override fun createContainer(): ViewGroup? {
        return binding?.container
    }

    override fun createTitle(): TextView? {
        return binding?.title
    }

    override fun createCaption(): TextView? {
        return binding?.caption
    }

    override fun createAction(): View? {
        return binding?.action
    }


}
