// Stand-in for the vimedia core's ad container interface (called by the code as
// lib.core.ads.manager.AdHostContainer, ad.base.core.manager.AdHostContainer and
// app.ads.sdk.bridge.AdHostContainer): where an ad view is put.
package lib.core.ads.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup

interface AdHostContainer {
    fun getParent(): ViewGroup? = null
    fun getActivity(): Activity?
    fun addADView(view: View?, msg: String?)
}
