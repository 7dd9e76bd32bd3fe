// Stand-in for the vimedia Pangle adapter's native data (ad.base.core.view.HeadlineNativeData): the
// texts of a loaded Pangle native ad, with the ad itself in data.
package ad.base.core.view

import android.content.Context
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData

class HeadlineNativeData(context: Context?, param: ADParam) : NativeData(context!!, param) {
    @JvmField
    var data: Any? = null
    @JvmField
    var mTitle: String? = null
    @JvmField
    var mDesc: String? = null
    @JvmField
    var mButtonText: String? = null

    override fun OOOO(): String? = mTitle
    override fun ooO00oo(): String? = mDesc
    override fun oo0oOo0(): String? = mButtonText
}
