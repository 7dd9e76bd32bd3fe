/*
 * Shows a non-cancelable dialog on a transparent background that displays a cached feed ad in its
 * container, or dismisses itself at once when none is cached. createBinding fills mBinding before
 * onActivityCreated runs. onActivityCreated then blocks back presses and outside touches, checks
 * the cache, and either hands the container to AdShower or dismisses. The close button reports the
 * event, sends -2 through dispatchResult and dismisses.
 */
package app.ui.dialog2

import ad.request.loader.impl.FeedAdLoader
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.show.AdShower
import app.camera.result.ui.EhvItemView
import app.common.base.ui.dialog.BaseDialogFragment
import app.base.log.LogFactory as ErrorLogger
import app.settings2.StartupTasks
import app.ui.binding3.LoadingBinding
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

class AdLoadingDialog : BaseDialogFragment() {

    /**
     * Set in createBinding, so any read before that throws because the property is lateinit.
     */
    lateinit var mBinding: LoadingBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        mBinding = LoadingBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // dialog is nullable here, so a null dialog skips these three calls without failing.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener3())

        // This cache result drives the rest of the method: when it is false, the method logs an
        // error, queries readiness and dismisses.
        val adCached = FeedAdLoader.getInstance().isAdCached(StringDecoder.decode(byteArrayOf(), 99))
        if(!adCached){
            ErrorLogger.logError(ByteStringDecoder.decode(byteArrayOf(), 54),
                ByteStringDecoder.decode(byteArrayOf(), 207))
            FeedAdLoader.getInstance().isAdReady(StringDecoder.decode(byteArrayOf(), 169))
        }
        // 无缓存时不展示，直接关闭
        if(adCached) {
            // The dialog passes itself as the third argument, next to the container, a fresh
            // EhvItemView and AdStatusHandler.
            AdShower.instance.showAd(
                StringDecoder.decode(byteArrayOf(), 235),
                mBinding.adContainer, this, EhvItemView(), AdStatusHandler
            )
        } else{
            // dismissAllowingStateLoss lets the dismissal go ahead even after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }

        // 点击关闭
        mBinding.ivClose.setOnClickListener {
            app.settings2.EventTracker.reportClose()
            dispatchResult(-2)
            dismissAllowingStateLoss()
        }

    }

    override fun onDialogHidden() {

    }

    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
