package ad.event.log

import android.view.View
import ad.event.base.listener.NativeAdListener

/** Passes a click on the ad view on to the caller's listener. */
class NativeAdEventBridge(private val listener: NativeAdListener?) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.onAdClicked()
    }
}
