/*
 * Declares a camera preview's contract: state queries such as rotation and frame count, lifecycle
 * control, and hooks for frame listeners and texture consumers.
 */
package app.camera.controller

interface PreviewController {
    fun isStarted(): Boolean
    fun getTargetRotation(): Int
    fun getOrientation(): Int
    fun getFrameCount(): Int
    fun isMirrored(): Boolean
    
    fun pause()
    fun resume()
    fun setEnabled(enabled: Boolean)
    fun release()
    
    fun getSessionId(): Int
    fun setFrameListener(callback: FrameAvailableListener)
    fun setTextureConsumer(consumer: SurfaceTextureConsumer)
    fun bind()
    fun getId(): String
    fun takePicture()
}
