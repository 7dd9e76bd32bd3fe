/*
 * Shows a reward dialog that reads a cash amount from its arguments, multiplies it by a count from
 * CoinRepository, adds the result as progress and shows the amounts on screen. onActivityCreated
 * does the setup: it starts a four-tick countdown, hides the close button, logs events chosen by
 * the source ordinal, attaches an animation over the action button and loads an inline ad. Tapping
 * the action button requests a fullscreen ad, and its status ordinal decides what happens next.
 * The countdown subscription lives in timer and is disposed in onDestroyView, and onStart sizes
 * and positions the window.
 */
package app.countdown.dialog

import android.ngctsxjt.jbfctseasy.R
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.ui.widget.dialog.helper.AppConfig
import app.common.ui.widget.dialog.helper.BindingHolder
import app.bootstrap.AppBootstrap
import app.bootstrap.EventDispatcher
import app.ad.show.AdShower
import app.splash.anim.LottieParams
import app.splash.anim.SourceManager
import app.splash.anim.ToastUtils as TipToast
import decimal.settings.MeterPresenter as CoinRepository
import app.module.game.countdown.databinding.RewardBinding
import app.module.game.countdown.track.ad.RewardTracker
import app.anim.util.formatFloat
import core.common.ui.dialog.effect.playZoomAnim
import app.codec.builder.helper.ByteDecoderHelper
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kit.ui.size.ext.dp as dip
import app.splash.anim.addAnimationView
import app.countdown.dialog.GoldUpdateRunnable as ShowFailedCallback
import app.countdown.dialog.DismissRunnable as AdShowCallback
import support.strings.StringDecoder

class RewardDialogFragment : BindingDialogFragment<RewardBinding>() {

    /**
     * Cash value read from the arguments in onActivityCreated; it stays 0 when there are no
     * arguments or no stored float.
     */
    var maxCash: Float = 0f

    // 倒计时订阅
    var timer: CompositeDisposable? = null

    // 倍数
    var multiplier: Int = 1

    /**
     * Runnables from the fullscreen ad callback are posted through this holder, which is built
     * with this fragment.
     */
    val presenter = BindingHolder(this)

    /**
     * Kotlin lazy calls ConfigProvider only on the first read of value, so one LottieParams
     * instance is reused for every later read.
     */
    val lazyValue = lazy(ConfigProvider)

    private object ConfigProvider : Function0<LottieParams> {
        override fun invoke() = LottieParams()
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RewardBinding {
        return RewardBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Stores this fragment as a tag on goldView, so code that only has the view can reach the
        // fragment.
        binding.goldView.setTag(R.id.qvm, this)
        maxCash = arguments?.getFloat(StringDecoder.decode(byteArrayOf(), 181), 0f) ?: 0f


        // 1、倒计时
        if (timer == null) {
            // A new composite is made when none exists, because onDestroyView disposes the old one
            // and sets timer to null.
            timer = CompositeDisposable()
        }
        // interval(0, 1s) with take(4) emits 0, 1, 2 and 3 at roughly 0, 1, 2 and 3 seconds. Ticks
        // are produced on the io scheduler and delivered on the main thread to CountdownTick,
        // which gets this fragment and 4L.
        timer?.run {
            // 每秒一次，共 4 次
            add(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(4)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = CountdownTick(this@RewardDialogFragment, 4L))
            )
        }

        // Only ordinals 1 and 2 log an event; any other source ordinal logs nothing.
        when (SourceManager.source.ordinal) {
            1 -> {
                EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 254))
            }

            2 -> {
                EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 173))
            }
        }

        // 2、关闭按钮
        binding.closeView.apply {
            // The close button starts hidden.
            visibility = View.GONE
            setOnClickListener {
                // Sets result -2 before dismissing. dismissAllowingStateLoss still closes the
                // dialog if the state has already been saved.
                setResult(-2)

                dismissAllowingStateLoss()
            }
        }

        // 3、倍数、金币文本
        multiplier = CoinRepository.instance.getCount()
        // Example: with maxCash 1.5 and count 3, this text shows "3" and addProgress receives 4.5.
        binding.rewardText.text = "$multiplier"
        // 倍数增益后的金币数
        CoinRepository.instance.addProgress(maxCash * multiplier)
        // 原金币
        binding.priceText.text =
            "${StringDecoder.decode(byteArrayOf(), 218)}${formatFloat(maxCash, 2)}"
        // 金币数
        binding.goldView.setGoldNum(maxCash)

        // 4、按钮
        binding.actionButton.apply {
            // Width is only known after layout, so the offset is computed in the first layout
            // callback.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first so the animation view is added only once,
                    // even if layout runs again.
                    v.removeOnLayoutChangeListener(this)
                    // Example: a 600 px button with dip(40) returning 120 gives a horizontal
                    // offset of 300 - 120 = 180.
                    val buttonWidth = binding.actionButton.width
                    // 水平偏移
                    val horizontalDp = buttonWidth / 2 - requireActivity().dip(40)
                    // 垂直偏移
                    val verticalDp = requireActivity().dip(10)

                    lazyValue.value
                        .addAnimationView(
                            binding.animContainer,
                            binding.actionButton,
                            horizontalDp,
                            verticalDp
                        )

                }
            })

            var content = getString(R.string.yzg)
            // When AppBootstrap reports no agreement, the label becomes the result of decodeInto,
            // which receives the original string as its last argument.
            if (!AppBootstrap.instance.isAgreed()) {
                content = ByteDecoderHelper.decodeInto(byteArrayOf(), 171, StringBuilder(), content)
            }
            text = content

            // The zoom animation is tied to viewLifecycleOwner, so it follows the view's lifecycle
            // rather than the fragment's.
            playZoomAnim(viewLifecycleOwner)
            setOnClickListener {
                // The button is disabled on the first tap so a second tap cannot start another
                // fullscreen ad request.
                isEnabled = false

                when (SourceManager.source.ordinal) {
                    1 -> {
                        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 160))
                    }

                    2 -> {
                        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 58))
                    }
                }

                //全屏广告
                val name = ByteStringDecoder.decode(byteArrayOf(), 80)
                AdShower.showFullscreenAd(
                    name,
                    childFragmentManager
                ) {
                    // 按广告状态的序号分支
                    when (it.ordinal) {
                        // The callback branches on the status ordinal. Ordinal 3 tracks the model,
                        // and it logs only when the source ordinal is also 1.
                        3 -> {
                            SourceManager.trackModel()
                            if (SourceManager.source.ordinal == 1) {
                                EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 84))
                            }
                        }

                        5 -> {
                            // For ordinals 5 and 6 the work runs as a runnable posted through
                            // presenter, not directly inside the ad callback.
                            presenter.post(ShowFailedCallback(this@RewardDialogFragment))
                        }

                        6 -> {
                            presenter.post(AdShowCallback(this@RewardDialogFragment))
                        }

                        7 -> {
                            // Ordinal 7 shows a toast anchored to the action button. Any other
                            // status ordinal does nothing.
                            TipToast.showToast(getString(R.string.h1x), binding.actionButton)
                        }
                    }
                    Unit
                }
            }
        }


        //广告
        AdShower.showAd(
            ByteStringDecoder.decode(byteArrayOf(), 9),
            binding.adContainer,
            this
        ) {
            // Tracking runs only for SHOW_SUCCESS. Source ordinal 1 goes to RewardTracker, and
            // ordinal 2 goes to EventDispatcher.
            if (it == AdStatus.SHOW_SUCCESS) {
                when (SourceManager.source.ordinal) {
                    1 -> {
                        RewardTracker.trackShow()
                    }

                    2 -> {
                        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 49))
                    }
                }
            }
            Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Disposing ends the countdown so no tick reaches a destroyed view. Setting timer to null
        // lets the next onActivityCreated create a fresh composite.
        timer?.dispose()
        timer = null
    }

    override fun onStart() {
        super.onStart()

        // The window exists by onStart, so its size from AppConfig and its top gravity are applied
        // here.
        dialog?.window?.setLayout(
            AppConfig.dialogWidth(),
            AppConfig.dialogHeight()
        )

        dialog?.window?.attributes?.gravity =
            Gravity.TOP
    }

    override fun initData() {}

    companion object Factory {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 218)
            StringDecoder.decode(byteArrayOf(), 102)
        }

        /**
         * Puts maxCash in the arguments bundle so the value survives when the fragment is
         * recreated.
         */
        fun newInstance(maxCash: Float): RewardDialogFragment {
            val bundle = Bundle().apply {
                putFloat(ByteStringDecoder.decode(byteArrayOf(), 148), maxCash)
            }
            return RewardDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
