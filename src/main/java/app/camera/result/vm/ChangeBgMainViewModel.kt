/*
 * Fetches the background image list on the IO dispatcher as soon as the view model is created and
 * posts the whole list on selectedBackground. When the list has images, it also posts the distinct
 * type names in numeric order on typeNames. Any failure is swallowed, with the stack trace printed
 * only in debug, and then no later emitter is posted.
 */
package app.camera.result.vm

import app.camera.image.MmkvHolder
import app.face.config.remote.ImageItem
import app.face.config.remote.ImageList
import app.bootstrap.DebugFlagManager
import camera.http.repository.ImageNetDataRepository
import support.live.Emitter
import support.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import app.feature.modules.base.mvvm.ViewModelBase as BaseViewModel
import app.util.text.codec.bytes.ByteStringDecoder

/**
 * 换背景页面 ViewModel - 加载背景图片数据和分类信息
 */
class ChangeBgMainViewModel : BaseViewModel() {

    private val repository by lazy { ImageNetDataRepository() }

    val selectedBackground = Emitter<ImageList>()
    val typeNames = Emitter<List<String>>()

    init {
        loadBackgrounds()
    }

    fun loadBackgrounds() {
        launch(context = Dispatchers.IO) {
            try {
                MmkvHolder.getStore().log(StringDecoder.decode(byteArrayOf(), 32))
                val result = repository.getImageDataFromNet()
                // The full result is posted even when images is empty, while typeNames is posted
                // only when there is at least one image.
                selectedBackground.post(result)
                if (!result.images.isNullOrEmpty()) {
                    MmkvHolder.getStore().log(StringDecoder.decode(byteArrayOf(), 43) + result.images[0])
                    publishTypes(result)
                } else {
                    MmkvHolder.getStore().log(ByteStringDecoder.decode(byteArrayOf(), 107))
                }
            } catch (t: Throwable) {
                // Catching Throwable also covers comparator exceptions from publishTypes, because
                // it runs inside this try.
                if (DebugFlagManager.isDebugEnabled()) t.printStackTrace()
            }
        }
    }

    fun publishTypes(result: ImageList) {
        val n = arrayListOf<String>()
        // distinctBy keeps the first item of each type, so that item's typeSort decides where the
        // type appears; a null type counts as one key and is added as an empty string.
        result.images.orEmpty().asSequence()
            .distinctBy { it.type }
            .sortedWith(NumericTypeComparator())
            .forEach { n.add(it.type.orEmpty()) }
        typeNames.post(n)
    }

    /**
     * Parses typeSort as Int for ascending order; a null or non-numeric value throws.
     */
    private class NumericTypeComparator : Comparator<ImageItem> {
        override fun compare(a: ImageItem, b: ImageItem): Int {
            return a.typeSort!!.toInt().compareTo(b.typeSort!!.toInt())
        }
    }
}
