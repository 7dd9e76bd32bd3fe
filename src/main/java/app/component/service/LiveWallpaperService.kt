package app.component.service

import android.app.WallpaperManager
import android.graphics.Color
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

/** The app's live wallpaper: draws the current static wallpaper, or black without one. */
class LiveWallpaperService : WallpaperService() {

    /** Told once when the live wallpaper is put to use. */
    interface UseCallback {
        fun onUse()
    }

    companion object {
        /** The screen that asked for the live wallpaper; told when the wallpaper starts. */
        @JvmStatic
        var wallpaperCallback: UseCallback? = null
    }

    override fun onCreateEngine(): Engine {
        return DrawEngine()
    }

    inner class DrawEngine : Engine() {
        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            if (!isPreview) {
                wallpaperCallback?.onUse()
                wallpaperCallback = null
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) draw(surfaceHolder)
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            draw(holder)
        }

        private fun draw(holder: SurfaceHolder) {
            val canvas = holder.lockCanvas() ?: return
            try {
                val drawable = try {
                    WallpaperManager.getInstance(this@LiveWallpaperService).drawable
                } catch (e: Exception) {
                    null
                }
                if (drawable == null) {
                    canvas.drawColor(Color.BLACK)
                } else {
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }
}
