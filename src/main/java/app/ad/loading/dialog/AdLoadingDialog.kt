/*
 * Loads an ad into the dialog's container while a progress bar fills, and closes the dialog once
 * the ad reports success and the bar reaches 99, unless the action button was pressed first.
 * onActivityCreated wires all of it: it starts the ad load and preload, reads the title and image
 * source from arguments, observes AdLoadState, starts the icon and progress animations, and hooks
 * the button. The flags adReady, animationDone and actionClicked are the shared state that
 * finishIfReady checks, so whichever of the ad result and the animation arrives last triggers
 * dismissal.
 */
package app.ad.loading.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.main.app.R
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.ad.biz.dialog.ActionDialog
import app.ad.biz.event.AdLoadState
import app.settings2.EventTracker
import app.ad.biz.option.AdOptions
import app.ad.biz.preload.AdPreloader
import app.ad.core.anim.progress.ValueProgressAnimator
import app.ad.core.manager.AdManager
import app.ad.loading.databinding.DialogAdLoadingBinding
import app.base.di.AppComponentHolder
import app.common.core.result.AdLoadResult
import app.common.dialog.BaseBindingDialog
import app.base.log.LogFactory as LogUtil
import app.base.log.LogFactory as DebugLogger
import app.ext.dialog.setDialogListener
import app.ext.size.dp2px
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import o000OO0O.oOOoOOOo.oOo00OoO_2
import oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0

class AdLoadingDialog : BaseBindingDialog() {
    private lateinit var binding: DialogAdLoadingBinding

    private var title = ""
    private var placementId = ""
    /**
     * Set only by the AdLoadState observer, and it is never reset.
     */
    private var adReady = false
    var animationDone = false
    /**
     * Once true, finishIfReady never dismisses, so closing is left to the ActionDialog listener.
     */
    var actionClicked = false

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewDataBinding {
        val viewBinding = DialogAdLoadingBinding.inflate(layoutInflater, viewGroup, false)
        binding = viewBinding
        return viewBinding
    }

    /**
     * The status callback's value is discarded, so readiness is learned only through AdLoadState.
     */
    fun loadAd() {
        val container = binding.adContainer
        AdManager.showAd(oo0oOo0.oo0oOo0(byteArrayOf(), 8), container, this, AdOptions()) { status: AdStatus ->
            // The load status needs no handling here.
            status.ordinal
        }
    }

    /**
     * Called from onActivityCreated, when the dialog exists; the dialog can then only be closed
     * from code, since cancelling, outside touches and the back key are all blocked.
     */
    fun initDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())

    }

    override fun onActivityCreated( bundle: Bundle?) {
        super.onActivityCreated(bundle)

        loadAd()

        AdPreloader.preload()
        EventTracker.onEvent(oOo00OoO_2.oOOooOo0(byteArrayOf(), 204))

        initDialog()
        val bundle = arguments
        if (bundle != null) {
            // A missing key yields an empty string, which is then passed to Glide as the image
            // source.
            val s = bundle.getString(oo0oOo0.oo0oOo0(byteArrayOf(), 115), "")
            placementId = s
            // Falls back to the app name when no title argument is given.
            val string = bundle.getString(oo0oOo0.oo0oOo0(byteArrayOf(), 84), getString(com.qq.e.R.string.app_name))
            title = string
        }

        binding.titleText.text = title

        // Only a non-null successful result counts; on failure adReady stays false, so the dialog
        // waits for the action button.
        AdLoadState.observe(this, Observer<AdLoadResult?> { result ->
            if (result != null && result.isSuccess()) {
                adReady = true
                finishIfReady()
            }
        })

        Glide
                .with(binding.adImage)
                .load(placementId)

                .apply(RequestOptions().transform(
                CenterCrop(), RoundedCorners(
            dp2px(AppComponentHolder.baseAppComponent.context(), 115)
        )))
                .into(binding.adImage)


        val image = binding.adImage
        // Waits for layout so adImage has a measured height, which animateIcon uses as the
        // animation's end value; before layout it would be 0.
        image.doOnLayout {
            log.i(oo0oOo0.oo0oOo0(byteArrayOf(), 128) + binding + oo0oOo0.oo0oOo0(byteArrayOf(), 158))
            animateIcon(binding)
        }
        // Runs from 0 to 99 over 3000 ms; only finishIfReady sets the bar to 100. If the ad
        // succeeds at 1 s, dismissal waits for the bar at about 3 s; if it succeeds at 5 s,
        // dismissal happens then.
        ValueProgressAnimator(viewLifecycleOwner){
            ProgressPresenter(this).attach(it)
            it.observe(viewLifecycleOwner) { animValue ->
                binding.progressBar.progress = animValue.toInt()
                if (animValue >= 99f) {
                    animationDone = true
                    finishIfReady()
                }
            }
        }.start(binding.progressBar,3_000,0f,99f)

        binding.button.setOnClickListener {
            DebugLogger.log(oo0oOo0.oo0oOo0(byteArrayOf(), 68))
            EventTracker.onEvent(oOo00OoO_2.oOOooOo0(byteArrayOf(), 120))

            val button = getString(R.string.ad_action_title)
            DebugLogger.log(oo0oOo0.oo0oOo0(byteArrayOf(), 189))

            // Set before ActionDialog is shown, so any later ad success or animation end no longer
            // closes this dialog.
            actionClicked = true
            ActionDialog.newInstance(button, "")
                    .show(parentFragmentManager, oOo00OoO_2.oOOooOo0(byteArrayOf(), 226))
                    .setDialogListener { dismissAllowingStateLoss() }
        }
    }

    /**
     * Called from both the ad observer and the progress observer. dismissAllowingStateLoss lets
     * the dialog close even after its state has been saved.
     */
    private fun finishIfReady() {
        if (!actionClicked && adReady && animationDone) {
            binding.progressBar.progress = 100
            setResultCode(-3)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Animates a property of icon from 0 to the ad image's height in 800 ms, restarting without
     * end.
     */
    private fun animateIcon(binding: DialogAdLoadingBinding) {
        val t = ObjectAnimator.ofFloat(binding.icon, oo0oOo0.oo0oOo0(byteArrayOf(), 206),
            0f,
            binding.adImage.height.toFloat()
        )
        t?.duration = 800
        t?.repeatCount = ValueAnimator.INFINITE
        t?.repeatMode = ValueAnimator.RESTART
        t?.start()

    }

    override fun initView() {}

    override fun dialogWidth() = -1

    override fun dialogHeight()= -1

    override fun onDestroyView() {
        super.onDestroyView()
    }



    // Consumes the back key so the dialog cannot be closed with it.
    class BackKeyListener: DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning false for other keys leaves them to default handling.
            return keyCode == KeyEvent.KEYCODE_BACK
        }

    }

    companion object {

        init {
            oo0oOo0.oo0oOo0(byteArrayOf(), 13)
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 126)
        }

        /**
         * The getter fetches the logger on every access instead of caching it.
         */
        private val log: LogUtil.Logger
            get() = LogUtil.getLogger(oOo00OoO_2.oOOooOo0(byteArrayOf(), 172))

        // Reached by the dialog's listeners (DismissListener, ProgressObserver).
        internal val logger = LogUtil
        internal val TAG: String = AdLoadingDialog::class.java.simpleName
        internal fun getBinding(dialog: AdLoadingDialog) = dialog.binding
        internal fun finishIfReady(dialog: AdLoadingDialog) = dialog.finishIfReady()
    }



}
