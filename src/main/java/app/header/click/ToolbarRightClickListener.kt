/*
 * Forwards a click to the toolbar listener's onBackClick, and ignores it when no listener is set.
 */
package app.header.click

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class ToolbarRightClickListener(
  private val toolbarHeaderView: CommonHeaderToolbar
) : View.OnClickListener {
  override fun onClick(v: View?) = toolbarHeaderView.toolbarListener?.onBackClick() ?: Unit
}
