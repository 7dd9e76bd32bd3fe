package app.main.lib.common.model

/** One background template of the thumbnail strip: the image it shows. */
class BackgroundItem(private val imagePath: String) {

    fun getImagePath(): String = imagePath
}
