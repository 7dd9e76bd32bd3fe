// Stand-in for CameraX's device camera (androidx.camera.core.ImageAnalysisConfig, the calls the app makes).
package androidx.camera.core

import android.util.Size

class ImageAnalysisConfig(
    val lensFacing: CameraX.LensFacing,
    val targetResolution: Size,
    val imageReaderMode: ImageAnalysis.ImageReaderMode,
) {

    class Builder {
        private var lensFacing = CameraX.LensFacing.BACK
        private var targetResolution = Size(640, 480)
        private var imageReaderMode = ImageAnalysis.ImageReaderMode.ACQUIRE_NEXT_IMAGE

        fun setLensFacing(lensFacing: CameraX.LensFacing): Builder = apply { this.lensFacing = lensFacing }

        fun setTargetResolution(resolution: Size): Builder = apply { targetResolution = resolution }

        fun setImageReaderMode(mode: ImageAnalysis.ImageReaderMode): Builder = apply { imageReaderMode = mode }

        fun build(): ImageAnalysisConfig = ImageAnalysisConfig(lensFacing, targetResolution, imageReaderMode)
    }
}
