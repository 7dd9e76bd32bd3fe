/*
 * Keeps the wallpaper detail fragment's selectedPosition and preview controls in step with pager
 * events. A page change rebinds ConnectionInfo pages and pauses the player for other items; going
 * idle rebinds the selected page after the next layout pass.
 */
package app.ui.list

import android.view.View
import android.view.ViewTreeObserver
import app.camera.image.MmkvHolder
import app.net.connection.ConnectionInfo
import app.wallpaper.popup.PageScrollListener
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import app.common.text.LookupStrings
import support.strings.StringDecoder

class WallpaperPageCallback(val fragment: WallpaperDetailFragment) : PageScrollListener {

    /**
     * Only logs the position; the selection itself is updated in onPageChanged.
     */
    override fun onPageSelected(
        positionState: Boolean,
        position: Int
    ) {
        MmkvHolder.run {
            logger().log(StringDecoder.decode(byteArrayOf(), 59) + position)
        }
    }

    override fun onPageChanged(moneyCash: Int, positionState: Boolean) {
        MmkvHolder.run {
            logger().log(LookupStrings.decode(byteArrayOf(), 28) + moneyCash)
        }

        fragment.apply {
            // Stored before the type check so bindPage and updatePlayState read the new position.
            this.selectedPosition = moneyCash
            if (items[this.selectedPosition] is ConnectionInfo) {
                binding.previewProgress.visibility = View.VISIBLE
                WallpaperDetailFragment.bindPage(this, this.selectedPosition)
                binding.titleText.text =
                    (items[moneyCash] as ConnectionInfo).value
                // secure is the flag MarkVideoPlayedLambda sets, so an already played item shows
                // fixed text with the play icon hidden instead of recomputing its play state.
                if ((items[moneyCash] as ConnectionInfo).secure) {
                    binding.previewProgress.setContent(LookupStrings.decode(byteArrayOf(), 59))
                    binding.previewProgress.setPlayImgVisible(false)
                } else {
                    updatePlayState()
                }
            } else {
                // Items that are not ConnectionInfo hide the preview control and stop playback.
                binding.previewProgress.visibility = View.INVISIBLE
                playerController.pause()
            }
        }

    }

    override fun onPageIdle() {
        MmkvHolder.run {
            logger().log(StringDecoder.decode(byteArrayOf(), 168))
        }
        fragment.apply {
            if (items[this.selectedPosition] is ConnectionInfo) {
                // Once the list has been laid out, jump to the current item and play it, then stop listening.
                binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // selectedPosition is read when the layout pass happens, not when the
                        // listener is registered, so a page change in between scrolls to the newer
                        // position.
                        binding.recyclerView.scrollToPosition(this@apply.selectedPosition)
                        MmkvHolder.run { logger().log(StringDecoder.decode(byteArrayOf(), 127) + this@apply.selectedPosition) }
                        WallpaperDetailFragment.bindPage(this@apply, this@apply.selectedPosition)
                        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

}
