package app.camera.controller

interface PreviewController {
    fun isStarted(): Boolean
    fun target(): Int
    fun getOrientation(): Int
    fun frame(): Int
    fun isMirrored(): Boolean
    
    fun pause()
    fun resume()
    fun setEnabled(enabled: Boolean)
    fun release()
    
    fun sceneId(): Int
    fun setListener(callback: FrameAvailableListener)
    fun setConsumer(consumer: SurfaceTextureConsumer)
    fun bind()
}
