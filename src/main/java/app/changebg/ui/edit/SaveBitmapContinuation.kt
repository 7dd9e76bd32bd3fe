package app.changebg.ui.edit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Toast
import app.ui.view.holder.TextHolder
import app.base.di.AppComponentHolder as BaseData
import app.ad.show.AdShower as FaceAdShower
import app.camera.image.ImageUtils
import app.ads.feed.list.AdStatusHandler
import app.util.text.codec.bytes.ByteStringDecoder
import kotlinx.coroutines.CoroutineScope
import support.strings.StringDecoder

/**
 * Draws the sticker view into a bitmap and saves it. On success the edit
 * panels are hidden, the result panel and an ad are shown and the stickers
 * are locked; either way a toast reports the outcome.
 */
class SaveBitmapContinuation(
	private val launcher: CoroutineLaunchLambda
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val activity = launcher.clickHandler.activity
		//save the canvas
		val vgCanvas = activity.stickerView
		vgCanvas.handlingSticker = null
		val stickerBitmap = Bitmap.createBitmap(vgCanvas.width, vgCanvas.height, Bitmap.Config.ARGB_8888)
		vgCanvas.draw(Canvas(stickerBitmap))
		activity.backgroundViewModel.bitmapData.post(stickerBitmap)
		val saved: Boolean = ImageUtils.saveToGallery2(activity, stickerBitmap)
		if (saved) {
			activity.binding.editMenuLayout.setVisibility(View.INVISIBLE)
			activity.binding.editTopLayout.setVisibility(View.INVISIBLE)
			activity.binding.saveResultLayout.setVisibility(View.VISIBLE)
			//show ad
			FaceAdShower.showAd(
				ByteStringDecoder.decode(byteArrayOf(), 168), activity.binding.adLayout.adContainer, activity,
				TextHolder(true), AdStatusHandler
			)
			//lock the stickers
			val vgCanvas = activity.stickerView
			vgCanvas.locked = true
			// Force stickerView to redraw
			vgCanvas.invalidate()
			Toast.makeText(
				BaseData.baseAppComponent.context(),
				StringDecoder.decode(byteArrayOf(), 26), Toast.LENGTH_SHORT
			).show()
		} else {
			Toast.makeText(
				BaseData.baseAppComponent.context(),
				ByteStringDecoder.decode(byteArrayOf(), 125), Toast.LENGTH_SHORT
			).show()
		}
	}
}
