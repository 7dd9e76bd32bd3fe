package app.camera.controller

/** The capture callback of [CameraXController]: the page that takes the still. */
typealias LoadNewsAction = BitmapListener
