/*
 * Opens the ad activity for an ad id and reports the outcome through callbacks. Both launch and
 * launchByUrl wrap a status-only callback in WrappedCallback and hand it to startAd. When preload
 * is off and FeedAdLoader has nothing cached for the id, startAd reports ERROR at once and returns
 * false. Otherwise it starts AdActivity with a ResultCallback. That callback forwards each result,
 * and for the status with ordinal 4 it clears the toggle on a ToggleHost context.
 */
package ad.dialog

import android.content.Context
import ad.request.loader.impl.FeedAdLoader
import ad.status.AdRequest
import app.ad.nativead.model.AdStatusResult
import app.kots.ToggleHost
import app.media.model.DialogCallback
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import o000OO0O.oOOoOOOo.oOo00OoO_2

object AdLauncher {

    fun launch(
        context: Context,
        params: AdActivity.AdParams,
        preload: Boolean,
        callback: DialogCallback<AdStatus>?,
    ): Boolean {
        return startAd(
            context,
            params,
            preload,
            WrappedCallback(callback)
        )
    }

    fun launchByUrl(
        context: Context,
        adId: String,
        callback: DialogCallback<AdStatus>?,
    ): Boolean {
        // Because preload is fixed to true, the cache check is skipped and this always returns
        // true.
        return launch(
            context,
            AdActivity.AdParams(adId),
            true,
            callback
        )
    }

    fun startAd(
        context: Context,
        params: AdActivity.AdParams,
        preload: Boolean,
        callback: DialogCallback<AdStatusResult<AdRequest>>
    ): Boolean {
        // Without preload the ad has to be cached already
        if (!preload && FeedAdLoader.getInstance().isAdCached(params.adId).not()) {
            callback.accept(
                AdStatusResult(
                    AdRequest(params.adId),
                    AdStatus.ERROR,
                    oOo00OoO_2.oOOooOo0(byteArrayOf(), 173)
                )
            )
            // False means no activity was started; the callback has already received the ERROR
            // result, before this return.
            return false
        }
        AdActivity.startActivity(context, params, ResultCallback(context, callback))
        return true
    }

    class WrappedCallback(private val callback: DialogCallback<AdStatus>?) :
        DialogCallback<AdStatusResult<AdRequest>> {
        override fun accept(o: AdStatusResult<AdRequest>) {
            // With a null callback the result is dropped; otherwise only its status is passed on.
            callback?.accept(o.status)
        }

    }


    class ResultCallback(
        private val context: Context,
        private val callback: DialogCallback<AdStatusResult<AdRequest>>?,
    ) :
        DialogCallback<AdStatusResult<AdRequest>> {
        override fun accept(o: AdStatusResult<AdRequest>) {
            callback?.accept(o)
            // The caller's callback runs first and the toggle is reset afterwards; matching on
            // ordinal means reordering AdStatus constants changes which status does this.
            if (o.status.ordinal == 4) {
                if (context is ToggleHost) {
                    (context as ToggleHost).setToggled(false)
                }
            }
        }

    }


}
