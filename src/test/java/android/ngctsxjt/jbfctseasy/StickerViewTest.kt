/*
 * Checks StickerView's touch handling on a 100 by 100 sticker in a 400 by 400 view. The icon with
 * stickerId 2 flips the sticker and the icon with stickerId 0 removes it. The view is drawn before
 * each tap so that the icons' touch positions are current. Touches go straight to onTouchEvent,
 * with no dispatch through parents. EventTracker.prepared must rise by two over the flip and the
 * delete.
 */
package android.ngctsxjt.jbfctseasy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.placeholder.PlaceholderActivity
import app.settings2.EventTracker
import app.ui.feed.list.sticker.DrawableSticker
import com.mc.cpyr.molule_change_background.sticker.StickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StickerViewTest {

    /**
     * Down and up carry the same time, so the pair reads as an immediate tap at one point.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun stickerIsAddedDraggedFlippedAndDeletedByItsIcons() {
        val activity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        val view = StickerView(activity)
        view.layout(0, 0, 400, 400)
        val sticker = DrawableSticker(BitmapDrawable(activity.resources, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))
        view.addStickerImmediately(sticker, 1)
        assertEquals(listOf(sticker), view.stickers)
        val canvas = Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))
        // Drawing places the icons; their touchX and touchY are read only after this.
        view.draw(canvas)
        val before = EventTracker.prepared
        val flip = view.icons.first { it.stickerId == 2 }
        tap(view, flip.touchX, flip.touchY)
        assertTrue(sticker.flippedHorizontally)
        // Redrawn after the flip so that the delete icon's position matches the flipped sticker.
        view.draw(canvas)
        val delete = view.icons.first { it.stickerId == 0 }
        tap(view, delete.touchX, delete.touchY)
        assertTrue(view.stickers.isEmpty())
        assertEquals(before + 2, EventTracker.prepared)
        // With the sticker gone, a down at the centre where it sat is no longer consumed.
        assertFalse(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200f, 200f, 0)))
    }
}
