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
import o000OO0O.ooO00oo.OOOO.oo0oOo0.oo0oOo0
import oOo00OoO.oo0oOo0.oo0oOo0.ooO00oo

object ToastUtils {

    @JvmStatic
    fun showToast(toastUtils: ToastUtils, message: String, targetView: View?, withIcon: Boolean, mask: Int) {
        val context = AppComponentHolder.baseAppComponent.context()
        val defaultTypeface = ooO00oo.oo0oOo0
        val icon = oo0oOo0.ooO00oo(context, R.drawable.o70)
        val color = ContextCompat.getColor(context, R.color.cxa)
        val textColor = ContextCompat.getColor(context, R.color.b3m)
        val toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.fiy, null)
        val ivIcon = view.findViewById<ImageView>(R.id.fbl)
        val tvText = view.findViewById<TextView>(R.id.ekd)
        val ninePatchDrawable = oo0oOo0.ooO00oo(context, R.drawable.wjj) as NinePatchDrawable
        ninePatchDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        view.background = ninePatchDrawable
        if (icon == null) {
            throw IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true")
        }
        if (ooO00oo.OOOO) {
            icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        }
        ivIcon.background = icon
        tvText.text = message
        tvText.setTextColor(textColor)
        tvText.typeface = ooO00oo.ooO00oo
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ooO00oo.ooO0Oooo.toFloat())
        toast.view = view
        // 不允许排队时，先取消上一个 Toast 再记录当前的
        if (!ooO00oo.o0Oo0oo) {
            ooO00oo.o00oooo?.cancel()
            ooO00oo.o00oooo = toast
        }
        toast.show()
    }

}
