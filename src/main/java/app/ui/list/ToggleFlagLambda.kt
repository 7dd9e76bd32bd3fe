package app.ui.list

import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import kotlin.Function2

// Stores the boolean argument on the detail fragment; the int argument is not used.
class ToggleFlagLambda(val fragment: WallpaperDetailFragment) : Function2<Int, Boolean, Unit> {
    override fun invoke(p1: Int, p2: Boolean) {
        fragment.wallpaperPending = p2
    }
}
