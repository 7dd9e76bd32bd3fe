package app.camera.controller

import android.graphics.SurfaceTexture
import androidx.camera.core.Preview

class PreviewSurfaceProvider(
    private val owner: CameraXController
) : Preview.OOOO {

    override fun oo0oOo0(request: Preview.o0Oo0oo) {
        val previous = owner.surfaceTexture
        if (previous != null) {
            previous.release()
            owner.surfaceTexture = null
        }

        owner.surfaceTexture = request.ooO00oo()
        owner.surfaceTexture?.setOnFrameAvailableListener { surfaceTexture ->
            owner.previewCallback?.onFrameAvailable(surfaceTexture)
        }

        owner.analyzer?.accept(owner.surfaceTexture!!)
    }
}
