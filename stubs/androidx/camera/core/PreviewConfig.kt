// Stand-in for CameraX's device camera (androidx.camera.core.PreviewConfig, the calls the app makes).
package androidx.camera.core

import android.util.Size

class PreviewConfig(val lensFacing: CameraX.LensFacing, val targetResolution: Size) {

    class Builder {
        private var lensFacing = CameraX.LensFacing.BACK
        private var targetResolution = Size(640, 480)

        fun setLensFacing(lensFacing: CameraX.LensFacing): Builder = apply { this.lensFacing = lensFacing }

        fun setTargetResolution(resolution: Size): Builder = apply { targetResolution = resolution }

        fun build(): PreviewConfig = PreviewConfig(lensFacing, targetResolution)
    }
}
