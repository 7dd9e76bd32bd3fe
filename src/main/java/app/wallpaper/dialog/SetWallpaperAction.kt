/*
 * Click handler for the lock-screen-only option: it records and logs an event key, closes the
 * dialog, sets the bitmap as lock wallpaper, then calls spreadAdsev.
 */
package app.wallpaper.dialog

import android.graphics.Bitmap
import android.view.View
import app.bootstrap.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import app.camera.image.MmkvHolder
import support.strings.StringDecoder

/**
 * 设置锁屏壁纸并记录事件
 */
class SetWallpaperAction(private val dialog: WallpaperDialog, private val bitmap: Bitmap) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        // Unlike the other two actions, the recorded key here comes from StringDecoder and the
        // logged one from ByteStringDecoder.
        MmkvHolder.getInstance().record(StringDecoder.decode(byteArrayOf(), 51))
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 252))
        dialog.dismissAllowingStateLoss()
        dialog.setLockScreenWallpaper(bitmap)
        dialog.spreadAdsev()
    }
}
