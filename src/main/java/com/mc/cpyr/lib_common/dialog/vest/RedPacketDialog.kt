/*
 * Shows a red-packet dialog. onActivityCreated reads money, amount and maxAmount from the fragment
 * arguments. These values then set the title, an animated money counter, a threshold label and the
 * progress layout. The title is plain when amount equals DEFAULT_VALUE; otherwise the formatted
 * amount is enlarged and highlighted inside it. The open button dismisses through closeDialog, the
 * close view through cancel, and onStop halts the progress layout's animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route

import app.base.di.AppComponentHolder
import app.base.core.AppConfig
import animation.tween.ValueAnimatorTween
import app.countdown.dialog.BindingDialogFragment
import core.common.ui.dialog.databinding.RedPacketBinding
import core.common.ui.dialog.effect.playZoomAnim
import decimal.settings.MeterPresenter as CashWithdrawProgressFormatter
import core.util.string.builder.StringConcat
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder
import tools.ui.display.unit.DeviceUtil

/**
 * Description 开红包弹窗
 */
// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BindingDialogFragment<RedPacketBinding>() {
    /**
     * End value of the money counter animation, also passed to the progress layout as mMoney.
     */
    @JvmField
    var money = 0.0f

    /**
     * Compared with DEFAULT_VALUE to choose between the plain and the highlighted title.
     */
    @JvmField
    var amount = 0.0f

    /**
     * Appended after '满' in the threshold label and passed to the progress layout as mMax.
     */
    @JvmField
    var maxAmount = 0

    override fun getThemeResId(): Int {
        // Screen height minus 74 dp converted to pixels for the app context's display.
        return AppConfig.getScreenHeight() - DeviceUtil.dip2px(
            AppComponentHolder.baseAppComponent.appContext,
            74
        )
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        // Without arguments all three fields stay at 0, so amount matches DEFAULT_VALUE and the
        // plain title is used.
        if (args != null) {
            amount = args.getFloat(StringDecoder.decode(byteArrayOf(), 140))
            money = args.getFloat(StringDecoder.decode(byteArrayOf(), 241))
            maxAmount = args.getInt(ByteStringDecoder.decode(byteArrayOf(), 105))
        }
        // Exact float comparison against 0f; any nonzero amount takes the spanned branch.
        if (amount == DEFAULT_VALUE.toFloat()) {
            binding.titleText.text = StringDecoder.decode(byteArrayOf(), 175)

        } else {
            val amountStr = CashWithdrawProgressFormatter.instance.formatProgress(amount)
            val builder = StringBuilder()
            val str = StringConcat.concat(byteArrayOf(), 77, builder, amountStr)
            val spannableString = SpannableString(str)
            // parseColor throws IllegalArgumentException on an unparseable string; a parsed value
            // of 0, fully transparent, skips both spans.
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 74))
            if (color != 0) {
                val amountLength = amountStr.length
                // Only the first occurrence of the amount text is styled; -1 means it is absent
                // and no span is set.
                val spanStart = str.indexOf(amountStr)
                if (spanStart >= 0) {
                    // The true flag makes 15 density-independent pixels rather than raw pixels.
                    spannableString.setSpan(
                        AbsoluteSizeSpan(15, true),
                        spanStart,
                        spanStart + amountLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableString.setSpan(
                        BackgroundColorSpan(color),
                        spanStart,
                        spanStart + amountLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.titleText.text = spannableString
        }

        // Each emitted label is parsed as a float; null or non-numeric labels leave the text
        // unchanged, and others show with two decimals, e.g. 12.3 becomes "12.30".
        ValueAnimatorTween(viewLifecycleOwner) { observe(viewLifecycleOwner, Observer {
            it.label?.toFloatOrNull()?.let { binding.moneyText.text = String.format("%.2f", it) }
        }) }.animate(binding.moneyText, 1000L, 66.01f, this.money)

        binding.maxText.text =
            StringConcat.build(byteArrayOf(), 72, StringBuilder().append('满').append(this.maxAmount))
        binding.openButton.text = StringDecoder.decode(byteArrayOf(), 155)
        // Open and close end the dialog differently: this path calls closeDialog, the close view
        // calls cancel.
        binding.openButton.setOnClickListener {
            closeDialog()

        }
        binding.closeView.setOnClickListener {
            cancel()
        }
        binding.openButton.playZoomAnim(this)
        // The progress layout receives the same money and max values shown in the texts.
        binding.progressLayout.mMoney = this.money
        binding.progressLayout.mMax = this.maxAmount
    }

    override fun onStop() {
        super.onStop()
        // Cancelling and clearing the reference keeps the animator from running after the dialog
        // stops.
        binding.progressLayout.animator?.cancel()
        binding.progressLayout.animator = null
    }

    override fun getBackgroundDrawable(): Drawable? {
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        return ColorDrawable(0)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RedPacketBinding {
        // attachToParent is false because the fragment framework attaches the returned view
        // itself.
        return RedPacketBinding.inflate(inflater, container, false, null)
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        //默认值
        const val DEFAULT_VALUE = 0

        init {
            // Decoded once when the class loads; the results are not kept
            ByteStringDecoder.decode(byteArrayOf(), 87)
            ByteStringDecoder.decode(byteArrayOf(), 40)
            ByteStringDecoder.decode(byteArrayOf(), 7)
            ByteStringDecoder.decode(byteArrayOf(), 109)
        }
    }
}
