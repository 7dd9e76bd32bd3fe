/*
 * Shows a remaining-count label and an auto-lottery switch from an inflated layout, both set from
 * XML attributes (count 50 and switch on by default). Each setter stores the field and updates its
 * child view, and switch changes reach only the listener given to setSwitchListener.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.ngctsxjt.jbfctseasy.R
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.base.lottery.LotteryStyleables
import support.strings.StringDecoder

class ResidueDegreeView @JvmOverloads  constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private var switchView: SwitchCompat
    private var lotteryNumText: AppCompatTextView
    private var autoNum = 50
    private var autoLottery = true

    init {
        // The layout is inflated with this view as root before the findViewById calls, so the
        // setters below find their views.
        val view = View.inflate(context, R.layout.mey, this)
        val typedArray = context.obtainStyledAttributes(attrs, LotteryStyleables.RESIDUE_DEGREE_VIEW)
        autoNum = typedArray.getInt(0, 50)
        autoLottery = typedArray.getBoolean(1, true)
        typedArray.recycle()
        switchView = view.findViewById(R.id.pdj)
        lotteryNumText = view.findViewById(R.id.rkk)
        setAutoNum(autoNum)
        setAutoLottery(autoLottery)
    }


    /**
     * 设置自动抽奖开关
     */
    fun setAutoLottery(autoLottery: Boolean) {
        this.autoLottery = autoLottery
        // Changing isChecked fires any listener already registered; during init none is set yet.
        switchView.isChecked = autoLottery
    }

    /**
     * 设置剩余次数
     */
    fun setAutoNum(autoNum: Int) {
        this.autoNum = autoNum
        // A negative count is stored but leaves the label text unchanged.
        if (autoNum >= 0) {
            lotteryNumText.text = StringDecoder.decode(byteArrayOf(), 77) + autoNum
        }
    }

    fun setSwitchListener(switchListener: CompoundButton.OnCheckedChangeListener) {
        switchView.setOnCheckedChangeListener(switchListener)
    }
}
