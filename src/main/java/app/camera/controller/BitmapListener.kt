/*
 * Callback interface that receives a finished Bitmap from its caller.
 */
package app.camera.controller

import android.graphics.Bitmap

interface BitmapListener {
    fun onBitmap(result: Bitmap)
}
