/*
 * Turns each emitted Base64 string into a bitmap and adds it as a DrawableSticker to the
 * activity's sticker view. The item adapter dialog is dismissed first in every case, and a null or
 * empty value is only logged.
 */
package app.changebg.ui.edit

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.ui.feed.list.sticker.DrawableSticker
import app.ui.feed.list.sticker.StickerRefreshTask
import app.base.log.LogFactory as Logger
import app.util.text.TextCipher

class StickerBitmapObserver<T> (private val fragment: BackgroundEditActivity): Observer<T> {
    override fun onChanged(base64: T?) {
        val bitmap: String? = base64 as String?
        fragment.itemAdapter.dismiss()
        if (bitmap.isNullOrEmpty()) { // 贴纸失败
            Logger.get().i(TextCipher.decode(byteArrayOf(), 71))
        } else {    // 贴纸成功
            Logger.get().i(TextCipher.decode(byteArrayOf(), 176))

            // Base64.DEFAULT tolerates line breaks in the input, but malformed padding or
            // characters make decode throw IllegalArgumentException.
            val base64Result = Base64.decode(bitmap, Base64.DEFAULT)
            // decodeByteArray returns null when the bytes are not an image format the platform can
            // decode.
            val bitmapResult = BitmapFactory.decodeByteArray(base64Result, 0 , base64Result.size)
            val bitmapDrawable = BitmapDrawable(fragment.resources, bitmapResult)
            val stickerView = fragment.stickerView
            val sticker = DrawableSticker(bitmapDrawable)
            // add right away once the view is laid out, otherwise after layout
            if (stickerView.isLaidOut) {
                stickerView.addStickerImmediately(sticker, 1)
            } else {
                stickerView.post(StickerRefreshTask(stickerView, sticker, 1))
            }
        }
    }
}
