/*
 * Handles CameraX preview output updates by swapping the owner's SurfaceTexture, forwarding its
 * frame signals to the owner's preview callback, and handing the new texture to the owner's
 * analyzer.
 */
package app.camera.controller

import android.graphics.SurfaceTexture
import androidx.camera.core.Preview

class PreviewSurfaceProvider(
    private val owner: CameraXController
) : Preview.OnPreviewOutputUpdateListener {

    override fun onUpdated(request: Preview.PreviewOutput) {
        val previous = owner.surfaceTexture
        if (previous != null) {
            // The old texture is released and cleared before the new one is stored.
            previous.release()
            owner.surfaceTexture = null
        }

        owner.surfaceTexture = request.surfaceTexture
        owner.surfaceTexture?.setOnFrameAvailableListener { surfaceTexture ->
            owner.previewCallback?.onFrameAvailable(surfaceTexture)
        }

        owner.analyzer?.accept(owner.surfaceTexture!!)
    }
}
