/*
 * Computes a view's rectangle in window coordinates. The position is wrapped into the real screen
 * size, and the rectangle is then shifted back by the caller's offsets.
 */
package app.ui.util

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.strings.cipher.StringCipher
import support.strings.StringDecoder

object ViewLocationUtil {

    /**
     * 获取 View 的在 窗口的 Rect （坐标范围包含 x,y, x+w, y+h）
     */
    @JvmStatic
    fun getViewRect(view: View, offsetX: Int, offsetY: Int): Rect {
        val loc = IntArray(2)
        // 获取View在窗口中的位置
        view.getLocationInWindow(loc)
        // 获取屏幕的尺寸
        val wm = view.context.getSystemService(StringDecoder.decode(byteArrayOf(), 94)) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(dm)
        val screenWidth = dm.widthPixels
        // The same lookup is repeated to read the screen height.
        val wm1 = view.context.getSystemService(StringCipher.decode(byteArrayOf(), 92)) as WindowManager
        val dm1 = DisplayMetrics()
        wm1.defaultDisplay.getRealMetrics(dm1)
        val screenHeight = dm1.heightPixels

        // 处理负坐标
        var x = loc[0] % screenWidth
        var y = loc[1] % screenHeight
        // Taking the modulo and then adding the screen size maps each coordinate into the range
        // from 0 up to the size; for example, on a 1080 px wide screen, x = -100 becomes 980 and x
        // = 1200 becomes 120.
        if (x < 0) {
            x += screenWidth
        }
        if (y < 0) {
            y += screenHeight
        }
        val rect = Rect()
        // The size comes from the measured width and height, so an unmeasured view gives an empty
        // rect at the wrapped corner.
        rect[x, y, x + view.measuredWidth] = y + view.measuredHeight
        // Offsets of 10 and 20, for example, move a left edge of 980 to 970 and lower the top by
        // 20.
        rect.offset(-offsetX, -offsetY)
        return rect
    }
}
