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
            this.moneyCash = moneyCash
            if (items[this.moneyCash] is ConnectionInfo) {
                viewBinding.videoContainer.visibility = View.VISIBLE
                playVideo(this.moneyCash)
                viewBinding.titleText.text =
                    (items[moneyCash] as ConnectionInfo).title
                if ((items[moneyCash] as ConnectionInfo).secure) {
                    viewBinding.videoContainer.setSource(LookupStrings.decode(byteArrayOf(), 59))
                    viewBinding.videoContainer.setPlayImgVisible(false)
                } else {
                    prepareVideo()
                }
            } else {
                viewBinding.videoContainer.visibility = View.INVISIBLE
                videoPlayer().pause()
            }
        }

    }

    override fun onPageIdle() {
        MmkvHolder.run {
            logger().log(StringDecoder.decode(byteArrayOf(), 168))
        }
        fragment.apply {
            if (items[this.moneyCash] is ConnectionInfo) {
                // Once the list has been laid out, jump to the current item and play it, then stop listening.
                viewBinding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewBinding.recyclerView.scrollToPosition(this@apply.moneyCash)
                        MmkvHolder.run { logger().log(StringDecoder.decode(byteArrayOf(), 127) + this@apply.moneyCash) }
                        playVideo(this@apply.moneyCash)
                        viewBinding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

}
