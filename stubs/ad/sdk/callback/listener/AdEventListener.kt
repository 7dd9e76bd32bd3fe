// Stand-in for the vimedia SDK's ad event listener (called by the code as ad.sdk.callback.listener.AdEventListener).
package ad.sdk.callback.listener

import app.sdk.ad.request.AdLoadError
import com.vimedia.ad.common.ADParam

interface AdEventListener {
    fun onAdShow(param: ADParam?)
    fun onAdShowFailed(param: ADParam?, error: AdLoadError?)
    fun onAdReward(param: ADParam?)
    fun onAdClick(param: ADParam?)
    fun onAdClose(param: ADParam?)
}
