/*
 * Handles segmentation results emitted to the activity, and only a SegmentError is acted on. For
 * an error it logs the message, dismisses the item adapter dialog, and shows a ConfirmDialog whose
 * emissions go to GalleryPickLambda, built with this observer. Other SegmentResult values fall
 * through and are ignored.
 */
package app.changebg.ui.edit

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.changebg.segment.SegmentResult
import app.changebg.segment.SegmentError
import app.ui.dialog2.ConfirmDialog
import app.base.log.LogFactory as Logger
import app.util.text.TextCipher
import support.strings.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.changebg.ui.edit.GalleryPickLambda as DialogResultBlock

class StickerResultObserver<T> (val fragment: BackgroundEditActivity): Observer<T> {
    override fun onChanged(result: T?) {
        // This cast smart-casts result for the when below and throws on null or on a
        // non-SegmentResult value.
        result as SegmentResult
        when (result) {
            //抠图执行完毕
            is SegmentError -> {
                Logger.get().i(TextCipher.decode(byteArrayOf(), 212) + result.message)
                fragment.itemAdapter.dismiss()
                val dialog = ConfirmDialog()
                val supportFragmentManager = fragment.supportFragmentManager
                dialog.showForResult(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 119))
                    .subscribeBy(onNext = DialogResultBlock(this))
            }
        }
    }
}
