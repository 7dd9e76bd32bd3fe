// Stand-in for the vimedia SDK's load callback of one position (called by the code as
// app.sdk.ad.callback.listener.AdRequestCallback): the SDK reports a load's start, its ad, its failure and its end.
package app.sdk.ad.callback.listener

import app.sdk.ad.callback.LoadMoreListener
import app.sdk.ad.request.AdLoadError
import com.vimedia.ad.common.ADParam

interface AdRequestCallback {
    fun loadAd(param: ADParam?, callback: LoadMoreListener?)
    fun showAd(param: ADParam?)
    fun handleLoadFailure()
    fun onLoadFinished()

    fun onLoadStart() {}

    /** The failure is reported with the end of the load. */
    fun onLoadFail(error: AdLoadError) {}

    fun onLoadEnd() = onLoadFinished()
}
