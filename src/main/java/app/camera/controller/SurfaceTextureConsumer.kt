/*
 * Receives a SurfaceTexture, as set through PreviewController.setTextureConsumer.
 */
package app.camera.controller

import android.graphics.SurfaceTexture

interface SurfaceTextureConsumer {
    fun accept(surfaceTexture: SurfaceTexture)
}
