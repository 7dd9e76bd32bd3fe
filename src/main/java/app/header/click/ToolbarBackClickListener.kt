/*
 * Sends a click to the toolbar listener's onWalletClick; with no listener set, the click does
 * nothing.
 */
package app.header.click

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class ToolbarBackClickListener
(
  private val toolbar: CommonHeaderToolbar
) : View.OnClickListener {
  
  override fun onClick(v: View?) = toolbar.toolbarListener?.onWalletClick() ?: Unit
}
