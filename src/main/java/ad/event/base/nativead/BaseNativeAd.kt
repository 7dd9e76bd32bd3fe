package ad.event.base.nativead

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ad.event.base.listener.NativeAdListener
import app.ad.nativead.model.NativeAdInfo

/** A native ad that can be loaded into an [NativeAdInfo] and shown once. */
abstract class BaseNativeAd {

    var adListener: NativeAdListener? = null

    abstract fun getType(): String

    abstract fun loadNativeAd(
        context: Context,
        positionName: String,
        lifecycleOwner: LifecycleOwner?,
        listener: NativeAdListener?
    ): NativeAdInfo

    abstract fun show(): Boolean
}
