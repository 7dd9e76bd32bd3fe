/*
 * Plain mutable holder of one fragment's layout and display settings, defaulting to zero bounds,
 * centered gravity, hidden and animated.
 */
package app.fragment.layout

import android.content.Context
import android.view.Gravity
import androidx.fragment.app.Fragment

class FragmentLayout(
    val context: Context,
    val fragment: Fragment
) {
    var enabled: Boolean = false

    var left = 0
    var top = 0
    var right = 0
    var bottom = 0
    var height = 0
    var gravity = Gravity.CENTER
    var visible = false
    var title = ""
    var subtitle = ""
    var animated = true

    /**
     * Sets all four edges in one call and returns this same instance, so calls can be chained.
     */
    fun setBounds(l: Int, t: Int, r: Int, b: Int): FragmentLayout = this.apply {
        left = l
        top = t
        right = r
        bottom = b
    }

}
