package app.camera.module.common.log

import app.base.log.LogFactory

/** The log of the camera pages. */
object CameraLog {
    val logger: LogFactory.HomeTracker = LogFactory.create("CameraLog")
}
