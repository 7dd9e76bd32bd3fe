/*
 * Handles the wallpaper service's use callback: it records and logs the event, then after a short
 * pause asks the fragment's reward-ad manager to load an ad with an AdRewardDialog.
 */
package app.ui.list

import androidx.lifecycle.lifecycleScope
import app.bootstrap.EventDispatcher
import app.camera.image.MmkvHolder
import app.common.text.LookupStrings
import app.ui.dialog2.AdRewardDialog
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import support.strings.StringDecoder
import app.component.service.LiveWallpaperService as WallpaperService

class UseWallpaperAction(private val fragment: WallpaperDetailFragment) : WallpaperService.UseCallback {

    override fun onUse() {
        MmkvHolder.getInstance().record(LookupStrings.decode(byteArrayOf(), 133))
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 20))
        // Runs in the fragment's lifecycleScope, so the delayed load is cancelled if the fragment
        // is destroyed first.
        fragment.lifecycleScope.launch {
            delay(500)
            // The trailing lambda passed here is empty.
            fragment.rewardAdManager.loadRewardAd(
                AdRewardDialog(),
                fragment.parentFragmentManager,
                LookupStrings.decode(byteArrayOf(), 49)
            ) {
            }
        }
    }

}
