/*
 * Shows a non-cancelable reward popup that plays an animation and requests an ad in its container
 * once the activity is created, with no cache check first. onActivityCreated blocks back presses
 * and outside touches, then loads the animation by a decoded name and starts it. It then passes
 * the container, this dialog, a new MagicResultView and AdStatusCallback to AdShower.showAd. The
 * close button reports the event, sends -2 through dispatchResult and dismisses.
 */
package app.ui.dialog2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.show.AdShower
import app.camera.result.ui.MagicResultView
import app.common.base.ui.dialog.BaseDialogFragment
import app.settings2.StartupTasks
import app.ui.binding3.RewardPopupBinding as BaseStickerBinding
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

class AdRewardDialog : BaseDialogFragment() {

    lateinit var mBinding: BaseStickerBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        mBinding = BaseStickerBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // BackKeyCancelFilter consumes the back key, so the close button below is the only exit
        // this method sets up.
        dialog?.setOnKeyListener(BackKeyCancelFilter())

        // The animation must be set before playAnimation, or there is nothing to play.
        mBinding.animationView.setAnimation(StringDecoder.decode(byteArrayOf(), 230))
        mBinding.animationView.playAnimation()

        AdShower.showAd(
                ByteStringDecoder.decode(byteArrayOf(), 46),
                mBinding.adContainer,
                this,
                MagicResultView(),
                AdStatusCallback
        )


        // 点击关闭
        mBinding.ivClose.setOnClickListener {
            app.settings2.EventTracker.reportClose()
            // This sends the same -2 result as AdLoadingDialog's close button.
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
