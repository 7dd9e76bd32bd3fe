// Stand-in for CameraX's device camera (androidx.camera.core.Preview, the 1.0.0-alpha calls the app makes).
package androidx.camera.core

import android.graphics.SurfaceTexture
import android.util.Size

/**
 * The camera's live picture: once bound it hands its listener a detached [SurfaceTexture] of the target size
 * (the host's camera writes no frames into it); the torch is a state of the bound camera.
 */
class Preview(config: PreviewConfig) : UseCase(config.lensFacing, config.targetResolution) {

    interface OnPreviewOutputUpdateListener {
        fun onUpdated(output: PreviewOutput)
    }

    class PreviewOutput(val surfaceTexture: SurfaceTexture, val textureSize: Size, val rotationDegrees: Int)

    private var listener: OnPreviewOutputUpdateListener? = null
    private var output: PreviewOutput? = null

    var isTorchOn = false
        private set

    fun setOnPreviewOutputUpdateListener(listener: OnPreviewOutputUpdateListener?) {
        this.listener = listener
        output?.let { listener?.onUpdated(it) }
    }

    /** Turns the torch on or off; only a bound back camera has one. */
    fun enableTorch(on: Boolean) {
        isTorchOn = on && lensFacing == CameraX.LensFacing.BACK && CameraX.isBound(this)
    }

    override fun onAttach() {
        val texture = SurfaceTexture(false)
        texture.setDefaultBufferSize(targetResolution.width, targetResolution.height)
        val next = PreviewOutput(texture, targetResolution, if (lensFacing == CameraX.LensFacing.FRONT) 270 else 90)
        output = next
        listener?.onUpdated(next)
    }

    override fun onDetach() {
        isTorchOn = false
        output = null
    }
}
