/*
 * Shows a dialog that reads a current and a maximum amount from its arguments, writes them into a
 * title and a content line with the amounts enlarged or coloured, and hands both amounts to a
 * progress layout. All view setup happens in onActivityCreated, once the binding exists, and the
 * two float fields carry the amounts from argument reading into text building. The confirm and
 * cancel buttons get listeners that receive this dialog, and the confirm button runs a zoom
 * animation. onStop cancels the progress layout's animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.countdown.dialog.BindingDialogFragment
import app.lib.common.ui.databinding.MoneyTaskBinding
import app.dialog.vest.actions.MoneyTaskCancelListener
import app.dialog.vest.actions.MoneyTaskClickListener
import core.common.ui.dialog.effect.playZoomAnim
import app.bootstrap.AppBootstrap
import app.bootstrap.EventDispatcher
import app.base.di.AppComponentHolder
import app.base.core.AppConfig
import app.util.text.span.SpanHelper as TextHelper
import app.common.text.LookupStrings as LookupStringDecoder
import tools.ui.display.unit.DeviceUtil as DisplayUtil
import support.strings.StringDecoder
import java.util.Locale

// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BindingDialogFragment<MoneyTaskBinding>() {

    /**
     * Both amounts stay at 0 when the dialog has no arguments, so the texts and the progress
     * layout then show zero.
     */
    var maxMoney: Float = 0F
    var currentMoney: Float = 0F

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Runs once, when the companion object is first initialized. The decoded results are not
         * kept.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 88)
            LookupStringDecoder.decode(byteArrayOf(), 62)
            LookupStringDecoder.decode(byteArrayOf(), 39)
        }
    }

    override fun getThemeResId(): Int {
        // Returns the screen height less 74 dp, converted to pixels by dip2px.
        return AppConfig.getScreenHeight() - DisplayUtil.dip2px(AppComponentHolder.baseAppComponent.context(), 74)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This block is skipped when arguments is null, and the fields keep their current values.
        arguments?.run {
            currentMoney = getFloat(StringDecoder.decode(byteArrayOf(), 55))
            maxMoney = getFloat(StringDecoder.decode(byteArrayOf(), 251))
        }
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 112))
        val current = String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 33), currentMoney)
        // Title equals current, so indexOf below returns 0 and the spans cover the whole title.
        val title = current + ""
        val titleColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 20))
        val titleText = SpannableString(title)
        // Enlarge and highlight the current amount within the title
        if (titleColor != 0) {
            val start = title.indexOf(current)
            if (start >= 0) {
                // Sets the size to 63 in dip units. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                titleText.setSpan(AbsoluteSizeSpan(63, true), start, current.length + start, 33)
                TextHelper.setColorSpan(titleColor, titleText, start, current.length + start, 33)
            }
        }
        binding.titleView.text = titleText
        // The remaining amount is clamped at zero. For example, max 10 and current 12.5 give 0,
        // not -2.5.
        val remain = String.format(Locale.getDefault(), LookupStringDecoder.decode(byteArrayOf(), 142), if (maxMoney >= currentMoney) {
            maxMoney - currentMoney
        } else {
            0F
        })
        // Drops the fraction, so 99.9 becomes "99".
        val money = maxMoney.toInt().toString()
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 99, builder, remain)
        val content = builder.append(LookupStringDecoder.decode(byteArrayOf(), 239)).append(money).append('\u5143').toString()
        val contentColor = Color.parseColor(LookupStringDecoder.decode(byteArrayOf(), 2))
        val contentText = SpannableString(content)
        // Highlight the remaining amount and the target amount; stops at the first one not found
        if (contentColor != 0) {
            // indexOf finds only the first match. If the formatted remainder "10.00" comes before
            // the target "10", both keywords colour that same first occurrence.
            for (keyword in arrayOf<String?>(remain, money)) {
                if (keyword != null) {
                    val start = content.indexOf(keyword)
                    if (start < 0) {
                        break
                    }
                    TextHelper.setColorSpan(contentColor, contentText, start, keyword.length + start, 33)
                }
            }
        }
        binding.contentView.text = contentText
        var confirmText = LookupStringDecoder.decode(byteArrayOf(), 90)
        // The confirm label is extended only while isAgreed() is false.
        if (!AppBootstrap.instance.isAgreed()) {
            confirmText = TextHelper.appendDecoded(byteArrayOf(), 171, StringBuilder(), confirmText).toString()
        }
        binding.confirmButton.text = confirmText
        binding.confirmButton.setOnClickListener(MoneyTaskClickListener(this))
        binding.cancelButton.setOnClickListener(MoneyTaskCancelListener(this))

        // The zoom animation is tied to the view lifecycle, not the fragment lifecycle.
        binding.confirmButton.playZoomAnim(viewLifecycleOwner)
        binding.progressLayout.mMoney = currentMoney
        // The maximum is truncated in the same way as the money text.
        binding.progressLayout.mMax = maxMoney.toInt()
    }

    override fun onStop() {
        super.onStop()
        binding.progressLayout.run {
            // Cancels the animator and clears it, so a stopped dialog keeps no running progress
            // animation.
            animator?.cancel()
            animator = null
        }
    }

    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): MoneyTaskBinding {
        // attachToParent is false, so inflate does not add the view to group.
        return MoneyTaskBinding.inflate(inflater, group, false, null)
    }

    override fun onViewDestroyed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
