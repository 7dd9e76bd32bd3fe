/*
 * Shows a countdown text and a close icon, and starts counting as soon as the view is built. The
 * view is created disabled, and a CloseCountDownTimer receives it with a total of the configured
 * seconds and a one-second tick. logOf exposes the private logger to code outside the class.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.ngctsxjt.jbfctseasy.R
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import core.app.common.lib.Styleables
import app.ui.progress2.CloseCountDownTimer

import support.strings.StringDecoder

import app.base.log.LogFactory

/**
 * <p> 倒计时关闭视图
 */
class CountDownCloseView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    var duration = 3//s

    val text: AppCompatTextView
    val closeIcon: AppCompatImageView

    /**
     * Calls LogFactory.tag again on every read.
     */
    private val log: LogFactory.HomeTracker
        get() = LogFactory.tag(StringDecoder.decode(byteArrayOf(), 46))

    var timer: CountDownTimer?

    init {
        val view = View.inflate(context, R.layout.hy8, this)
        text = view.findViewById(R.id.xkb)
        closeIcon = view.findViewById(R.id.oil)

        val array = context.obtainStyledAttributes(attrs, Styleables.CountDownCloseView)
        // Seconds come from attribute index 0 and default to 3; for example, 5 gives a 5000 ms
        // timer.
        duration = array.getInteger(0, 3)
        array.recycle()

        isEnabled = false
        timer = CloseCountDownTimer(this, duration * 1000L, 1000L)
        timer?.start()
    }

    companion object {
        fun logOf(view: CountDownCloseView): LogFactory.HomeTracker = view.log
    }

}
