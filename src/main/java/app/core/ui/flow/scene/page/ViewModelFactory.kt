package app.core.ui.flow.scene.page

import support.strings.StringDecoder

/** The scene types of the single-ad page and of the stand-in page; hidden like the other scene types. */
object ViewModelFactory {
    val pathKey: String = StringDecoder.decode(byteArrayOf(), 0)
    val titleKey: String = StringDecoder.decode(byteArrayOf(), 0)
}
