/*
 * Checks that the wallpaper dialog applies the bitmap it reads from an activity-scoped
 * BitmapHolder, with one button for the lock screen and one for the home screen. The bitmap is
 * posted before the dialog is shown. The main looper is idled so that the dialog's view and
 * binding exist. Each click is then checked against what Robolectric's shadow WallpaperManager
 * stored for each flag.
 */
package android.ngctsxjt.jbfctseasy

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.wallpaper.dialog.WallpaperDialog
import app.wallpaper.ui.preview.databinding.WallpaperDialogBinding
import app.wallpaper.viewmodel.BitmapHolder
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SetWallpaperTest {

    @Test
    fun dialogSetsLockAndHomeWallpaperFromTheHeldBitmap() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val bitmap = Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // The holder is taken from the activity, so the dialog has to resolve the same
        // activity-scoped instance to see this bitmap. The idle below delivers the post.
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(BitmapHolder::class.java).bitmap.post(bitmap)
        val dialog = WallpaperDialog()
        dialog.show(activity.supportFragmentManager, "wallpaper")
        ShadowLooper.idleMainLooper()
        val binding = DataBindingUtil.getBinding<WallpaperDialogBinding>(dialog.requireView())!!
        val manager = shadowOf(WallpaperManager.getInstance(activity))
        // A height of 8 identifies the test bitmap, which is 4 wide and 8 high. Null means nothing
        // is set for that flag yet.
        fun height(which: Int) = manager.getBitmap(which)?.height
        assertNull(height(WallpaperManager.FLAG_LOCK))

        binding.lockScreenButton.performClick()
        assertEquals(8, height(WallpaperManager.FLAG_LOCK))
        // Only the lock flag changed: the home flag stays empty until its own button is clicked.
        assertNull(height(WallpaperManager.FLAG_SYSTEM))
        binding.homeScreenButton.performClick()
        assertEquals(8, height(WallpaperManager.FLAG_SYSTEM))
    }
}
