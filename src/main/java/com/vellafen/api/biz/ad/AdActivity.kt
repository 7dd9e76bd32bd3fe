/*
 * Shows a full-screen ad for the parameters handed over by startActivity. The companion keeps
 * those parameters and an optional callback in static fields, and initData reads them to request
 * the ad into the container. Without parameters or an ad id, it logs and finishes. On destroy it
 * reports an ERROR result to the callback and clears both fields. A second resume closes the
 * screen.
 */
package com.vellafen.api.biz.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.ngctsxjt.jbfctseasy.R
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ui.base2.DefaultApiViewModel
import app.ui.binding.base.BindingActivity
import app.media.model.DialogCallback
import core.ad.api.databinding.AdActivityBinding
import app.file.util.NameProvider
import ad.request.loader.impl.AdActivityEventHandler
import ad.request.loader.impl.AdUrlInitializer
import ad.request.loader.impl.FeedAdLoader
import app.ui.host.ViewGroupHost
import app.ad.nativead.model.AdStatusResult
import ad.status.AdRequest
import o000OO0O.oOOoOOOo.oOo00OoO_2

/**
 * 展示 [startActivity] 传入的广告参数对应的广告
 */
class AdActivity: BindingActivity<DefaultApiViewModel, AdActivityBinding>() {
    /**
     * Only adId is in the constructor; the other flags are set afterwards and drive the close
     * button and the destroy message.
     */
    data class AdParams(
        //广告入口ID
        val adId: String,
    ) {
        var isLocked: Boolean = false
        var label: String? = null
        var description: String? = null
        var isActive: Boolean = true
    }

    companion object {
        /**
         * Static hand-off, since the params never go through the Intent. Only one pending request
         * exists at a time.
         */
        private var pendingParams: AdParams? = null
        //广告回调
        @JvmField
        var pendingCallback: DialogCallback<@JvmSuppressWildcards AdStatusResult<AdRequest>>? = null

        init {
            // The decoded value is discarded.
            support.strings.StringDecoder.decode(byteArrayOf(), 3)
        }

        fun startActivity(
            context: Context,
            adParams: AdParams,
            callback: DialogCallback<AdStatusResult<AdRequest>>? = null
        ) {
            pendingParams = adParams
            // A null callback leaves any earlier callback in place rather than clearing it.
            callback?.let {
                pendingCallback = it
            }
            val intent = Intent(context, AdActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.acs

    override fun createViewModel(): DefaultApiViewModel {
        return ViewModelProvider(this).get(DefaultApiViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val adParams = pendingParams

        val adId = adParams?.adId
        // Both a null params object and an empty or null id end the screen before any ad is
        // requested.
        if (adParams == null || adId.isNullOrEmpty()) {
            val message = StringBuilder()
                .append(support.strings.StringDecoder.decode(byteArrayOf(), 178)).append(adParams)
                .append(oOo00OoO_2.oOOooOo0(byteArrayOf(), 169)).append(adId)
            NameProvider.log(
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 195),
                oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oO000oOo(byteArrayOf(), 54, message)
            )
            finish()
            return
        }
        FeedAdLoader.getInstance()
            .requestAd(
                adId,
                ViewGroupHost(binding.adContainer),
                this,
                AdUrlInitializer(adParams),
                AdActivityEventHandler(this, adParams)
            )
    }

    override fun bindEvents() {
        // Immersive-sticky full screen: the status and navigation bars are hidden and the content
        // lays out behind them.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        // On API 28 and later, the content also extends into short-edge display cutouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }

        actionBar?.hide()
        supportActionBar?.hide()

        // The close view is hidden only when isActive is explicitly false; missing params leave it
        // visible.
        if (pendingParams?.isActive == false) {
            binding.closeView.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The result is always AdStatus.ERROR. isLocked only picks which message is sent.
        pendingParams?.let {
            pendingCallback?.let { cb ->
                val message =
                    if (it.isLocked) support.strings.StringDecoder.decode(byteArrayOf(), 154)
                    else support.strings.StringDecoder.decode(byteArrayOf(), 138)
                val result = AdStatusResult(AdRequest(it.adId), AdStatus.ERROR, message)
                cb.accept(result)
            }
        }
        // Clearing both fields keeps a later launch from reusing stale params or calling an old
        // callback.
        pendingParams = null
        pendingCallback = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent carries no data, so this reruns initData against whatever pendingParams now
        // holds.
        initData(null)
    }

    private var wasResumed = false
    override fun onResume() {
        super.onResume()
        // Any resume after the first finishes the screen, for example on returning from another
        // activity.
        if (wasResumed) {
            finish()
            return
        }
        wasResumed = true
    }


    override fun startObserving() {

    }
}
