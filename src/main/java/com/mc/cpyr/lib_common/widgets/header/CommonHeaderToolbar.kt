/*
 * Turns a layout into a toolbar header, set up once from the CommonHeaderToolbar XML attributes. A
 * background drawable fills the container, and an integer style decides whether the back button
 * and the wallet view are shown. Each click listener is built with this toolbar. Callers can reach
 * the embedded wallet view or push a new balance into it.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.ngctsxjt.jbfctseasy.R
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.mc.cpyr.lib_common.databinding.ToolbarBinding
import app.header.click.ToolbarBackClickListener
import app.header.click.ToolbarRightClickListener

class CommonHeaderToolbar constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private lateinit var binding: ToolbarBinding

    var toolbarBackground: Drawable

    var style = 0

    /**
     * This is lateinit and never assigned here, so reading it before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbarListener: ToolbarListener

    interface ToolbarListener {
        //返回按钮
        fun onBackClick()
        fun onWalletClick()
    }


    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.toolbar, this, true)
        val arr = context.obtainStyledAttributes(
            attrs,
            R.styleable.CommonHeaderToolbar
        )

        // attribute 0: background drawable, white when not set
        toolbarBackground = arr.getDrawable(0) ?: ColorDrawable(Color.WHITE)

        // attribute 1: style
        style = arr.getInt(1, 0)


        // Style 0 hides the wallet and keeps the back button. Style 1 shows both. Style 2 shows
        // the wallet and hides the back button through isPlush below.
        binding.walletView.visibility = if (style != 0) View.VISIBLE else View.GONE

        val isPlush = if (style != 2) false else true

        binding.backButton.visibility = if (isPlush) View.GONE else View.VISIBLE

        binding.container.background = toolbarBackground
        // Recycle only after both attributes have been read, because the TypedArray must not be
        // used once it is recycled.
        arr.recycle()

        binding.backButton.setOnClickListener(ToolbarRightClickListener(this))

        binding.walletView.setOnClickListener(ToolbarBackClickListener(this))
    }

    fun getWalletView(): CommonUserWalletView {
        return binding.walletView
    }

    fun setWalletBalance(value: Float) {
        binding.walletView.setUserGold(value)
    }


}
