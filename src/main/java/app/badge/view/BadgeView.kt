/*
 * Tab-style view with an icon, a label and a badge. Each setter first stores its value in a field,
 * and touches the views only once the binding exists. onAttachedToWindow inflates the layout the
 * first time, applies the theme defaults, and then replays the stored icon, label, selection and
 * badge state. So values set before attach still appear.
 */
package app.badge.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.client.app.R
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

import app.ui.tabs.ThemeDefaults

import support.binding.AppBindings

import app.ui.databinding.ViewBadgeBinding

class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), BadgeControl {
    
    /**
     * Created in onAttachedToWindow, so every setter checks isInitialized before using it.
     */
    private lateinit var binding: ViewBadgeBinding

    /**
     * Kept so that values set before inflation can be applied on attach.
     */
    var mResId: Int = 0
    var mName: CharSequence = ""
    
    public var  mBadgeShow: Boolean = false
    public var  mBadgeNumber: Int = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Inflates only on the first attach and adds the layout as a child of this view.
        if (!::binding.isInitialized) binding = AppBindings.inflate(LayoutInflater.from(context), R.layout.view_badge, this, true) as ViewBadgeBinding

        // A negative default keeps the layout's text size, while 0.0 is still applied.
        if (ThemeDefaults.defaultTextSize >= 0.0f) {
            binding.nameText.textSize = ThemeDefaults.defaultTextSize
        }
        // Zero means no default; any other value is looked up as a color resource.
        if (ThemeDefaults.defaultColor != 0) {
            val colors: ColorStateList? = ContextCompat.getColorStateList(context, ThemeDefaults.defaultColor)
            binding.nameText.setTextColor(colors)
        }
        binding.nameText.typeface = Typeface.DEFAULT


        binding.icon.setImageResource(mResId)
        binding.nameText.text = mName
        binding.root.isSelected = this.isSelected
        // a count shows its number, else the dot as set; each call hides the other
        if (this.mBadgeNumber > 0) setBadge(this.mBadgeNumber) else setBadge(this.mBadgeShow)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }
    
    /**
     * Stores the count even before inflation. A count of 3 shows "3" and hides the dot; 0 or less
     * hides both badge views.
     */
    override fun setBadge(count: Int) {
        mBadgeNumber = count
        if (!::binding.isInitialized) return
        binding.dot.visibility = GONE
        if (count > 0) {
            binding.numberText.visibility = VISIBLE
            binding.numberText.text = count.toString()
        } else {
            binding.numberText.visibility = GONE
        }
    }
    
    fun setImageResource(r: Int) {
        mResId = r
        if (!::binding.isInitialized) return
        binding.icon.setImageResource(r)
    }

    fun setText(charSequence: CharSequence) {
        mName = charSequence
        if (!::binding.isInitialized) return
        binding.nameText.text = charSequence
    }
    
    /**
     * Always hides the number. mBadgeNumber is not cleared, so on the next attach a positive count
     * still wins over the dot.
     */
    override fun setBadge(visible: Boolean) {
        mBadgeShow = visible
        if (!::binding.isInitialized) return
        binding.numberText.visibility = GONE
        if (visible) {
            binding.dot.visibility = VISIBLE
        } else {
            binding.dot.visibility = GONE
        }
    }
}
