package core.photo.module.camera.preview.render

import android.graphics.SurfaceTexture
import app.render.TextureRenderThread
import java.lang.ref.WeakReference

/** Task for the render thread: take [texture] as the camera's new frame source (attached to GL on the next frame). */
class FrameTexture(private val thread: TextureRenderThread, private val texture: SurfaceTexture) : Runnable {

    override fun run() {
        thread.surfaceTexture = WeakReference(texture)
        thread.textureDirty = true
    }
}
