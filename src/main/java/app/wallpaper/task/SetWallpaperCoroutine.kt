package app.wallpaper.task

import app.bridge.impl.DelegatingBridge
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment as WallPaperFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetWallpaperCoroutine(val wallPaperFragment: WallPaperFragment) {
    suspend fun run() {
        // Applies the wallpaper when the bridge is ready, otherwise sends the user to its settings
        if (withContext(Dispatchers.IO) { DelegatingBridge.isReady() }) {
            WallPaperFragment.requestCode
            wallPaperFragment.applyWallpaper()
        } else {
            val context = wallPaperFragment.requireContext()
            DelegatingBridge.openSettings(context)
        }
    }
}
