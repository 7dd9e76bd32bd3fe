// Stand-in for CameraX's device camera (androidx.camera.core.ImageAnalysis, the calls the app makes).
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color

/** Frames of the bound camera: the host has no camera, so a frame is a plain picture of the target size. */
class ImageAnalysis(config: ImageAnalysisConfig) : UseCase(config.lensFacing, config.targetResolution) {

    enum class ImageReaderMode { ACQUIRE_LATEST_IMAGE, ACQUIRE_NEXT_IMAGE }

    /** The latest frame of the bound camera, or null while unbound. */
    fun acquireLatestFrame(): Bitmap? {
        if (!CameraX.isBound(this)) return null
        val frame = Bitmap.createBitmap(targetResolution.width, targetResolution.height, Bitmap.Config.ARGB_8888)
        frame.eraseColor(if (lensFacing == CameraX.LensFacing.BACK) Color.DKGRAY else Color.GRAY)
        return frame
    }

    override fun onAttach() {}

    override fun onDetach() {}
}
