package app.camera.core.feature.hometabs

import photo.viewer.picture.PhotoPictureActivity

/** A panel of actions on the picture page; [callback] leads back to the page. */
open class BaseActionPanel {
    @JvmField
    var callback: PhotoPictureActivity.Callback? = null
}
