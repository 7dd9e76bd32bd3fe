/*
 * Mutable per-view state whose defaults are no target view, zero offsets, not pressed, alpha 255
 * and enabled.
 */
package app.ui.inflate

import android.view.View

class ViewState {
    @JvmField
    var targetView: View? = null
    @JvmField
    var offsetX = 0
    @JvmField
    var offsetY = 0
    @JvmField
    var pressed = false
    @JvmField
    var alpha = 255
    @JvmField
    var enabled = true
}
