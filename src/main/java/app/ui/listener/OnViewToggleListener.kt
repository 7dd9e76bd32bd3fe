/*
 * Toggle callback that receives a possibly null view and its checked state, and returns a Boolean.
 */
package app.ui.listener

import android.view.View

interface OnViewToggleListener {

    fun onToggle(v: View?, isChecked: Boolean): Boolean
}
