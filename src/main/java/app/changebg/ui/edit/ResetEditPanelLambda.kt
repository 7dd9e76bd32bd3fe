/*
 * Click handler that returns the editor to its menu state, with the menu and tool layouts shown,
 * the edit panel hidden and the sticker controls turned off.
 */
package app.changebg.ui.edit

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.bootstrap.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder

class ResetEditPanelLambda(private val activity: BackgroundEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 161))
        activity.binding.menuLayout.visibility = View.VISIBLE
        activity.binding.toolLayout.visibility = View.VISIBLE
        activity.binding.editLayout.visibility = View.INVISIBLE
        val stickerView = activity.stickerView
        stickerView.showControls = false
        // Redraws the sticker view so its controls disappear from the screen.
        stickerView.invalidate()
    }
}
