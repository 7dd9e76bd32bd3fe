/*
 * Keeps a dialog open when back is pressed.
 */
package app.wallpaper.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 拦截返回键，使对话框不会因返回键而关闭
 */
class BackKeyDismissListener : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes both the down and up events of the back key; other keys return
        // false and get default handling.
        return keyCode == KeyEvent.KEYCODE_BACK
    }

}
