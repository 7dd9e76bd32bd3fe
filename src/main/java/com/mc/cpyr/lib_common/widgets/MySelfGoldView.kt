/*
 * Shows a title and a gold balance in one attribute-supplied text color, and animates the balance
 * when gold is added. setGoldNum looks for a LifecycleOwner tagged on this view or its nearest
 * tagged ancestor. When one is found, it animates the balance text from the stored amount to that
 * amount plus the increment. In every case, it then adds the increment to the stored amount
 * through MeterPresenter.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.ngctsxjt.jbfctseasy.R
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import core.app.common.lib.Styleables
import decimal.settings.MeterPresenter
import animation.tween.LifecycleAnimator
import animation.tween.ValueAnimatorTween
import app.ui.progress2.GoldBalanceSubscriber

import androidx.lifecycle.LifecycleOwner

import app.base.log.LogFactory

import ext.view.text.color.LazyFactory

/**
 * <p> 个人页面金钱
 */
class MySelfGoldView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    var myselfTitle: AppCompatTextView
    var myselfGold: AppCompatTextView

    private val log: LogFactory.HomeTracker
        get() = LogFactory.tag(MySelfGoldView::class.java.simpleName)

    @ColorInt
    var color = 0
    init {
        val view = View.inflate(context, R.layout.ind, this)
        myselfTitle = view.findViewById(R.id.tma)
        myselfGold = view.findViewById(R.id.h4s)

        val array = context.obtainStyledAttributes(attrs, Styleables.MySelfGoldView)
        // Color attribute index 0 defaults to 0, which is fully transparent.
        color = array.getColor(0, 0)
        array.recycle()

        color.let {
            LazyFactory.setTextColor(myselfTitle, it)
            LazyFactory.setTextColor(myselfGold, it)
        }

    }

    fun setGoldNum(num: Float) {

        var holder = getTag(R.id.qvm) as LifecycleOwner?

        //子view 获取父
        var parent = parent
        // Climbs the parent chain until a view carries the owner tag or a parent that is not a
        // View is reached.
        while (holder == null && parent is View) {
            holder = parent.getTag( R.id.qvm) as LifecycleOwner?
            parent = parent.parent
        }

        if (holder != null) {

            val tween: LifecycleAnimator =
                ValueAnimatorTween(
                    holder,
                    GoldBalanceSubscriber(holder, this, num),
                )
            // Read before addProgress below, so with a stored 50 and num 10 the text animates from
            // 50 to 60 over 1000 ms.
            val value = MeterPresenter.ensureModel().getProgress()
            tween.animate(myselfGold, 1000, value, value + num)
        }
        // Runs even when no owner was found, so the stored amount changes without any animation.
        MeterPresenter.ensureModel().addProgress(num)
    }

}
