package app.ui.render

import android.view.View
import app.ad.nativead.model.NativeAdInfo

/** Hands a click on a rendered ad's action view to the ad's own click listener. */
class ClickListener(private val ad: NativeAdInfo) : View.OnClickListener {
    override fun onClick(v: View) {
        ad.clickListener?.onClick(v)
    }
}
