/*
 * Receives the preview SurfaceTexture each time it signals a new frame.
 */
package app.camera.controller

import android.graphics.SurfaceTexture

interface FrameAvailableListener {
    fun onFrameAvailable(texture: SurfaceTexture)
}
