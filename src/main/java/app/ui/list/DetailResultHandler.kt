/*
 * Handles an integer result: only -1 opens a dialog on the fragment's child fragment manager, and
 * every other value is ignored.
 */
package app.ui.list

import ad.dialog.DialogHelper
import app.util.text.codec.bytes.ByteStringDecoder

import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment

class DetailResultHandler(val fragment: WallpaperDetailFragment) : (Int) -> Unit {

    override fun invoke(result: Int) {
        if (result == -1) {
            // The callback wraps this handler in MarkVideoPlayedLambda, then in
            // ModeChangeConsumer.
            DialogHelper.showDialog(
                ByteStringDecoder.decode(byteArrayOf(), 208),
                fragment.childFragmentManager,
                callback = ModeChangeConsumer(MarkVideoPlayedLambda(this))
            )
        }
    }
}
