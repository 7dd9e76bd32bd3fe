/*
 * Draws a wallet badge that hides itself when AppBootstrap reports agreement. Its container gets a
 * rounded rectangle filled from a color string attribute. The corner radius needs the display
 * density, so an Application is taken from the cached oo0oOo0.oo0oOo0 or found by reflection and
 * then cached. setUserGold animates the shown gold amount toward a new value.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.ngctsxjt.jbfctseasy.R
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.bootstrap.AppBootstrap
import app.header.click.WalletBalanceUpdater
import com.mc.cpyr.lib_common.databinding.UserWalletBinding
import app.util.text.codec.bytes.ByteStringDecoder
import oOOOOo0.o00O.oo0oOo0.oo0oOo0.oo0oOo0
import oOOOOo0.o00O.oo0oOo0.oo0oOo0.ooO00oo

class CommonUserWalletView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private var backgroundColor: String

    val binding: UserWalletBinding


    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.user_wallet, this, true)

        // The view stays visible when isAgreed() is false or null, and only an explicit true hides
        // it.
        visibility = if (AppBootstrap.isAgreed() == true) View.GONE else View.VISIBLE

        val arr = context.obtainStyledAttributes(
            attrs,
            R.styleable.CommonUserWalletView
        )

        backgroundColor = arr.getString(0) ?: ByteStringDecoder.decode(byteArrayOf(), 104)

        val container = binding.container

        // rounded rectangle in the configured color, 16dp corners
        val drawableBuilder = ooO00oo()
        drawableBuilder.ooO00oo = GradientDrawable.RECTANGLE
        val colorString = backgroundColor
        // An empty or unparsable string falls back to 0, a fully transparent fill. The string is
        // trimmed first, so " #FF0000 " still parses.
        drawableBuilder.ooO0Oooo = if (colorString.isEmpty()) {
            0
        } else {
            try {
                Color.parseColor(colorString.trim())
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        // Every instance after the first finds the cached Application here and skips the
        // reflection below.
        var application = oo0oOo0.oo0oOo0
        if (application == null) {
            Log.w("DrawableBuilder", "reflectContext called")
            // This tries ActivityThread.currentApplication first, then
            // AppGlobals.getInitialApplication. If both fail, the constructor throws
            // IllegalStateException.
            application = try {
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
                }
            }
            oo0oOo0.oo0oOo0 = application
        }
        val appResources = application.resources
        // This converts 16dp to pixels, for example 48px at density 3.0.
        drawableBuilder.oo0oOo0 = 16F * appResources.displayMetrics.density

        val drawable = GradientDrawable()
        drawable.setColor(drawableBuilder.ooO0Oooo)
        val radius = drawableBuilder.oo0oOo0
        // The radius is applied only when it is nonzero, so a zero radius leaves the drawable's
        // default corners.
        if (radius != 0F) {
            drawable.cornerRadius = radius
        }
        drawable.shape = drawableBuilder.ooO00oo
        container.background = drawable


        arr.recycle()
    }


    fun setUserGold(amount: Float){


        // The animation starts from the number currently shown. Text that is not a plain float,
        // such as "1,000", makes it start at 0.
        val currentValue = binding.goldText.text.toString().toFloatOrNull() ?: 0f

        val valueAnimator = ValueAnimator.ofFloat(currentValue, amount)
        valueAnimator.duration = 1000

        // Every animation frame is passed to a WalletBalanceUpdater built with this view.
        valueAnimator.addUpdateListener(WalletBalanceUpdater(this))

        valueAnimator.start()
    }




}
