package app.camera.controller

interface SurfaceMarker {
}
