/*
 * Wraps the ad's view in a new FrameLayout at full width with the Rect's margins, first detaching
 * the view from any parent it already has.
 */
package base.widget.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.nativead.model.NativeAdInfo
import app.ui.render.Renderer

/** Lays the ad's own view out inside a frame, with the given margins around it. */
class MarginRenderer(val margins: Rect) : Renderer {

    override fun render(context: Context, viewGroup: ViewGroup, ad: NativeAdInfo): View {
        val frame = FrameLayout(context)
        val adView = ad.adView
        (adView.parent as? ViewGroup)?.removeView(adView)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(margins.left, margins.top, margins.right, margins.bottom)
        // Android's addView throws if the child still has a parent, which is why the view is
        // detached above.
        frame.addView(adView, params)
        return frame
    }
}
