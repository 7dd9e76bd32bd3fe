/*
 * Acts as a plain function on an integer result code, so the caller passes a code and only non-OK
 * codes lead to UI work through the fragment held by the StickerResultObserver.
 */
package app.changebg.ui.edit

import android.app.Activity
import app.util.text.codec.bytes.ByteStringDecoder
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import lib.ui.dialog.common.DialogEvent

/**
 * Result callback that opens a GalleryDialogFragment unless the result
 * is RESULT_OK.
 */
class GalleryPickLambda(
	private val holder: StickerResultObserver<*>
) : (Int) -> Unit {

	override fun invoke(p1: Int) {
		// Any other code, such as RESULT_CANCELED, takes the dialog branch.
		if (p1 == Activity.RESULT_OK) {
			// result OK — no-op
		} else {
			// The dialog is attached to holder.fragment's support fragment manager, and
			// GalleryDialogCallback is registered for only the SHOW and SUCCESS events.
			GalleryDialogFragment.newInstance(ByteStringDecoder.decode(byteArrayOf(), 199))
				.display(holder.fragment.getSupportFragmentManager(), ByteStringDecoder.decode(byteArrayOf(), 70))
				.withCallback(GalleryDialogCallback, DialogEvent.SHOW, DialogEvent.SUCCESS)
		}
	}
}
