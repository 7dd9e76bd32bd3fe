/*
 * Click handler that records and logs the choice, closes the dialog, sets the same bitmap as both
 * lock and home wallpaper, then calls spreadAdsev.
 */
package app.wallpaper.dialog

import android.graphics.Bitmap
import android.view.View
import app.bootstrap.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import app.camera.image.MmkvHolder
import support.strings.StringDecoder

/**
 * 同时设置锁屏与桌面壁纸并记录事件
 */
class ApplyAndDismissAction(private val dialog: WallpaperDialog, private val bitmap: Bitmap) :
    (View) -> Unit {

    override fun invoke(p1: View) {
        MmkvHolder.getInstance().record(ByteStringDecoder.decode(byteArrayOf(), 230))
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 171))
        dialog.dismissAllowingStateLoss()
        // The lock screen is set before the home screen, and both use the bitmap passed to the
        // constructor.
        dialog.setLockScreenWallpaper(bitmap)
        dialog.setHomeScreenWallpaper(bitmap)
        dialog.spreadAdsev()
    }
}
