/*
 * Shows a reward dialog whose amount comes from the fragment arguments, in either normal mode (1)
 * or doubled mode (2). In normal mode, tapping the action image plays a fullscreen ad. On a
 * reward, the dialog switches to mode 2, redraws the button, amount and summary, and adds
 * baseAmount times the MeterPresenter count to its progress. In mode 2, tapping the action image,
 * or tapping close in either mode, registers a logging callback with SourceManager, sets result -3
 * and dismisses. The mode field is shared state that refreshAmount and both click handlers read at
 * the moment they run.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.vest.app.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Source
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.bootstrap.AppBootstrap
import app.bootstrap.EventDispatcher
import app.ad.show.AdShower
import core.common.lib.feature.databinding.AwardDialogBinding
import app.countdown.dialog.BindingDialogFragment
import app.splash.anim.LottieParams
import app.splash.anim.addAnimationView as attach
import app.splash.anim.SourceManager
import app.splash.anim.ToastUtils
import decimal.settings.MeterPresenter
import app.util.text.codec.bytes.ByteStringDecoder
import core.text.span.util.LogUtil
import kit.ui.size.ext.dp
import support.strings.StringDecoder

// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BindingDialogFragment<AwardDialogBinding>() {
    /**
     * Created by ModelFactory on first use, which happens inside the one-shot layout listener
     * below.
     */
    private val module: LottieParams by lazy(ModelFactory)

    private var baseAmount = 0f
    /**
     * Replaced by MeterPresenter's count in onActivityCreated; the doubled amount is baseAmount
     * times this value.
     */
    private var multiplier = 1
    // 1: normal, 2: doubled
    private var mode = 1

    companion object {
        // Decoded once when the class is loaded
        init {
            StringDecoder.decode(byteArrayOf(), 73)
            StringDecoder.decode(byteArrayOf(), 110)
            StringDecoder.decode(byteArrayOf(), 28)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //获取到外部参数
        arguments?.also {
            // When a key is missing, getFloat falls back to the current baseAmount of 0 and getInt
            // to normal mode 1; with no arguments at all, both defaults stand.
            baseAmount = it.getFloat(StringDecoder.decode(byteArrayOf(), 231), baseAmount)
            mode = it.getInt(StringDecoder.decode(byteArrayOf(), 76), 1)
        }

        if (1 == mode) {
            EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 86))
        } else {
            // Outside normal mode, SourceHandler is registered as soon as the dialog opens.
            SourceManager.register(SourceHandler)
        }

        multiplier = MeterPresenter.instance.getCount()
        val container = binding.containerLayout
        container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Removing itself first makes the animation attach only on the first layout pass,
                // not again on later layout changes.
                v.removeOnLayoutChangeListener(this)
                val rear = binding.actionImage
                // The horizontal offset is half the action image's width minus dp(40), taken after
                // layout so the width is known.
                val rt = rear.width / 2 - requireActivity().dp( 40)
                module.attach(container, rear, rt, requireActivity().dp( 10))
            }
        })

        binding.closeLayout.setOnClickListener {
            // The lambda reads mode whenever SourceManager invokes it, not when it is registered,
            // so a reward earned after opening changes which event is logged.
            SourceManager.register { source ->
                if (1 == mode) {
                    EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 137))
                } else {
                    when (source) {
                        Source.Left -> {
                            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 115))
                        }

                        Source.Checkin -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 222))
                        Source.Second -> EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 184))
                        Source.Right -> {
                            // XOR-chained bytes are unpacked back to front
                            val bytes = byteArrayOf()
                            // Walking from the top index down lets each byte be XORed with a
                            // neighbour that is still in packed form; byte 0 has no neighbour and
                            // is XORed with 255 instead.
                            var index = 25
                            while (index >= 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                                index--
                            }
                            bytes[0] = (255 xor bytes[0].toInt()).toByte()
                            EventDispatcher.log(String(bytes, Charsets.UTF_8))
                        }

                        else -> {}
                    }
                }
            }
            // Closing passes -3 as the result and dismisses with state loss allowed, so the
            // dismiss does not throw if state was already saved.
            setResult(-3)
            dismissAllowingStateLoss()
        }

        val doubled = 2 == mode
        val amount = MeterPresenter.instance.formatProgress(baseAmount * 2)
        // The initial draw uses the mode from the arguments, and refreshAmount(false) shows that
        // mode's value without the reward override.
        updateButtonText(doubled)
        refreshAmount(false)
        showSummary(MeterPresenter.instance.getProgressText())

        binding.actionImage.setOnClickListener {
            // After a reward has set mode to 2, the same tap takes this branch and closes the
            // dialog instead of offering another ad.
            if (2 == mode) {
                SourceManager.register(SourceCallback)
                setResult(-3)
                dismissAllowingStateLoss()
            } else {
                EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 88))
                AdShower.showFullscreenAd(StringDecoder.decode(byteArrayOf(), 12), childFragmentManager) { status ->
                    when (status) {
                        AdStatus.REWARD -> {
                            // Mode is set before refreshAmount so that it takes the mode-2 branch
                            // and hides the tips label.
                            mode = 2
                            updateButtonText(true)
                            // Example: baseAmount 0.5 with a count of 3 gives 1.5, the value that
                            // refreshAmount(true) shows and that is added to progress.
                            val money = (baseAmount * multiplier).toFloat()
                            refreshAmount(true)
                            showSummary(MeterPresenter.instance.getProgressText())
                            MeterPresenter.instance.addProgress(money)
                        }
                        AdStatus.ERROR -> {
                            // A failed ad only shows a toast anchored to the action image; mode
                            // stays 1, so the user can tap again.
                            ToastUtils.showToast( getString(R.string.ad_failed_tip), binding.actionImage)
                        }
                        else -> {}
                    }
                }
            }
        }

        //展示广告
        AdShower.showAd(ByteStringDecoder.decode(byteArrayOf(), 175), binding.adContainer, this) { }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): AwardDialogBinding = AwardDialogBinding.inflate(inflater, container, false)

    //更新标题
    private fun refreshAmount(animate: Boolean) {
        val originValue: String
        if (1 == mode) {
            // Mode 1 shows the multiplied amount and mode 2 the base amount; for baseAmount 2 and
            // a count of 5, that is formatProgress(10f) versus formatProgress(2f).
            originValue = MeterPresenter.instance.formatProgress((baseAmount * multiplier).toFloat())
        } else {
            originValue = MeterPresenter.instance.formatProgress(baseAmount)
        }

        var amount = originValue
        // Animate replaces either value with the multiplied amount, so right after a reward, mode
        // 2 still shows formatProgress(10f) in that example.
        if (animate) {
            amount = MeterPresenter.instance.formatProgress(baseAmount * multiplier)
        }

        //（普通）
        binding.tipsLabel.visibility = if (1 == mode) View.VISIBLE else View.GONE
        // baseAmount is appended as raw Float text, for example 2.0, not through formatProgress.
        binding.tipsLabel.text = StringDecoder.decode(byteArrayOf(), 218) + baseAmount + ""

        val summary = if (1 == mode) {
            StringDecoder.decode(byteArrayOf(), 139) + amount + "元"
        } else {
            ByteStringDecoder.decode(byteArrayOf(), 235) + amount + "元"
        }
        val amountView = binding.amountLabel
        val spannable = SpannableString(summary)
        // Color.parseColor throws IllegalArgumentException on text it cannot parse; a result of 0,
        // which is fully transparent black, skips the styling.
        val targetColor = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 111))
        if (targetColor != 0) {
            // indexOf finds the first occurrence of the amount text; if it is absent, the text is
            // shown without spans.
            val start = summary.indexOf(amount)
            if (start >= 0) {
                val end = start + amount.length
                // The amount gets a size of 39 dp (the true flag) and the parsed color; the rest
                // of the text keeps the view's own style.
                spannable.setSpan(AbsoluteSizeSpan(39, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                LogUtil.setColorSpan(targetColor, spannable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        amountView.text = spannable
    }

    //更新按钮信息
    private fun updateButtonText(doubled: Boolean) {
        if (doubled) {
            binding.actionButton.text = StringDecoder.decode(byteArrayOf(), 87)
            // The doubled state removes all four compound drawables from the button.
            binding.actionButton.setCompoundDrawables(null, null, null, null)
        } else {
            var desc = ByteStringDecoder.decode(byteArrayOf(), 33)
            // Until AppBootstrap reports agreement, the label is whatever LogUtil.appendDecoded
            // returns for desc.
            if (!AppBootstrap.isAgreed()) {
                desc = LogUtil.appendDecoded(byteArrayOf(), 171, StringBuilder(), desc)
            }
            binding.actionButton.text = desc
        }
    }

    private fun showSummary(progressText: String) {
        // This is called at open and after a reward, each time with MeterPresenter's current
        // progress text.
        binding.summaryLabel.text = StringDecoder.decode(byteArrayOf(), 128) + progressText + ""
    }

    override fun onDestroyView() {
        val closeView = binding.closeLayout
        // The close view's timer is cancelled and cleared before the superclass tears the view
        // down, so it stops with the view.
        closeView.timer?.cancel()
        closeView.timer = null
        super.onDestroyView()
    }

    override fun onViewDestroyed() {
    }
}
