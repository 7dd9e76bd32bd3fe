/*
 * Shows a short custom toast styled by the Toasty library's global settings. It inflates a layout,
 * tints a nine-patch background and an icon, and applies Toasty's typeface and text size. When
 * queueing is off, it cancels the previous toast.
 */
package app.splash.anim

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.NinePatchDrawable
import android.ngctsxjt.jbfctseasy.R
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.base.di.AppComponentHolder
import androidx.appcompat.content.res.AppCompatResources
import es.dmoral.toasty.Toasty

object ToastUtils {

    @JvmStatic
    fun showToast(message: String, targetView: View? = null, withIcon: Boolean = true) {
        val context = AppComponentHolder.baseAppComponent.context()
        val defaultTypeface = Toasty.defaultTypeface
        // This icon must resolve. A null drawable throws IllegalArgumentException further down,
        // after the layout is inflated and before anything is shown.
        val icon = AppCompatResources.getDrawable(context, R.drawable.o70)
        val color = ContextCompat.getColor(context, R.color.cxa)
        val textColor = ContextCompat.getColor(context, R.color.b3m)
        val toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.fiy, null)
        val ivIcon = view.findViewById<ImageView>(R.id.fbl)
        val tvText = view.findViewById<TextView>(R.id.ekd)
        // The cast means any other drawable type fails with ClassCastException. SRC_IN recolors
        // the drawable's opaque pixels with the tint color and keeps its shape.
        val ninePatchDrawable = AppCompatResources.getDrawable(context, R.drawable.wjj) as NinePatchDrawable
        ninePatchDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        view.background = ninePatchDrawable
        if (icon == null) {
            throw IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true")
        }
        // Icon tinting uses the text color and depends on Toasty's global tintIcon flag.
        if (Toasty.tintIcon) {
            icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        }
        ivIcon.background = icon
        tvText.text = message
        tvText.setTextColor(textColor)
        tvText.typeface = Toasty.currentTypeface
        // Toasty's textSize is applied in scale-independent pixels, so it follows the user's font
        // scale.
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Toasty.textSize.toFloat())
        toast.view = view
        // 不允许排队时，先取消上一个 Toast 再记录当前的
        if (!Toasty.allowQueue) {
            Toasty.lastToast?.cancel()
            Toasty.lastToast = toast
        }
        toast.show()
    }

}
