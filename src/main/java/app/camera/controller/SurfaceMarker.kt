/*
 * Receives notice that the camera has been closed.
 */
package app.camera.controller

interface SurfaceMarker {
    fun onCameraClosed()
}
