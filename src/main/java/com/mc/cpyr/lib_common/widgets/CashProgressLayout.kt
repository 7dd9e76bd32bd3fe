/*
 * Shows a cash progress bar whose layout is data-bound to this view through its observable fields.
 * Setting mMoney updates mProgress and replays a one-second decelerating count-up through
 * ProgressAnimatorUpdater. Setting mMax rebuilds the sMAX label from the gap between mMax and the
 * current mMoney, and moves mMaxProgress. The label reads mMoney only when mMax is set, so set
 * mMoney first for the label to reflect the current amount.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.ngctsxjt.jbfctseasy.R
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.databinding.ObservableField

import core.app.common.lib.Styleables
import decimal.settings.MeterPresenter
import core.app.common.lib.databinding.CashProgressBinding
import app.ui.progress2.ProgressAnimatorUpdater

import support.binding.AppBindings
import support.strings.StringDecoder

import app.util.text.codec.bytes.ByteStringDecoder
import app.codec.builder.helper.ByteDecoderHelper

class CashProgressLayout(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    var mProgress = ObservableField<Int>(0)

    var sMAX = ObservableField<String>()

    var mMaxProgress = ObservableField(0)

    var mMax = 100
        set(value) {
            // Int minus Float gives a Float remainder; for example, mMax 100 with mMoney 30f
            // formats 70f.
            val sign = MeterPresenter.ensureModel().formatProgress(value - mMoney)
            val builder = StringBuilder()
            ByteDecoderHelper.appendDecoded(byteArrayOf(), 174, builder, sign)
            sMAX.set(builder.append(ByteStringDecoder.decode(byteArrayOf(), 178)).toString())
            // Offset by 30, so mMax 100 gives mMaxProgress 70.
            mMaxProgress.set(value - 30)
        }

    var mMoney: Float = 0f
        set(value) {
            field = value
            mProgress.set(value.toInt())
            val i = field.toInt()
            // Stops any earlier count-up before a new one is built.
            animator?.end()
            // Truncates toward zero, so 45.7f animates from 0 to 45; zero or negative amounts
            // start no animation.
            if (i > 0) {
                animator = ValueAnimator.ofInt(0, i)
                animator?.apply {
                    duration = 1000
                    interpolator = DecelerateInterpolator()
                    repeatCount = 0
                    addUpdateListener(ProgressAnimatorUpdater(this@CashProgressLayout))
                    start()
                }
            }
        }

    var mMode = ObservableField<Int>(0)

    var animator: ValueAnimator? = null
    lateinit var binding: CashProgressBinding

    init {
        binding =
            AppBindings.inflate(LayoutInflater.from(context), R.layout.twv, this, true) as CashProgressBinding
        // Hands this view to the binding so layout expressions can read its observable fields.
        binding.setLayout(this)

        var array: TypedArray? = null
        try {
            array = context.obtainStyledAttributes(attrs, Styleables.CashProgressLayout)
            // Attribute index 0 selects the mode, defaulting to 0; on an exception the error is
            // printed and the mode stays 0.
            mMode.set(array.getInt(0, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on both paths; array is still null if obtaining it threw.
            array?.recycle()
        }

    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 77)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }
}
