/*
 * Consumes key code 4 by returning true so the dialog never sees it, and passes every other key on
 * with false.
 */
package app.gallery.dialog.handler

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener: DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == 4) {
            return true//不往下传递
        }
        return false//往下传递 其他键盘事件
    }
}
