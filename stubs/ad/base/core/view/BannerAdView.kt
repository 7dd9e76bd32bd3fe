// Stand-in for the vimedia core's native banner view (ad.base.core.view.BannerAdView): a solid bar with
// the ad's title and a close mark; the bar is registered as the ad's click view.
package ad.base.core.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.vimedia.ad.nat.NativeData

class BannerAdView(context: Context?) : FrameLayout(context!!) {

    private val title = TextView(context).apply { gravity = Gravity.CENTER; setTextColor(Color.BLACK) }
    private val close = TextView(context).apply { text = "×"; setTextColor(Color.BLACK) }
    private var closeListener: BannerCloseListener? = null

    init {
        setBackgroundColor(Color.LTGRAY)
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(close, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        close.setOnClickListener { closeListener?.onCloseClick() }
    }

    fun bind(data: NativeData, showIcon: Boolean, showMedia: Boolean) {
        title.text = data.OOOO() ?: "AD"
        data.mRegisterListener?.registerView(this, mutableListOf(title), null)
    }

    fun setClickCloseListener(listener: BannerCloseListener?) {
        closeListener = listener
    }

    interface BannerCloseListener {
        fun onCloseClick()
    }
}
