package app.camera.result.vm

import app.camera.image.MmkvHolder
import app.face.config.remote.ImageItem
import app.face.config.remote.ImageList
import app.net.connection.FaceParams
import app.camera.result.base.util.dp
import support.live.Emitter
import support.strings.StringDecoder
import app.base.viewmodel.BaseViewModel
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import app.util.text.codec.bytes.ByteStringDecoder
import app.common.ui.base.util.config.AppConfig
import kotlin.math.abs

class ChangeBgGridViewModel : BaseViewModel() {

    val gridItems = Emitter<List<FaceParams>>()

    fun buildGridItems(result: ImageList, selectedType: String) {
        val n = arrayListOf<FaceParams>()

        val grouped = result.images.groupBy { it.type }

        //计算出每张图片最终显示的宽度
        val w = (AppConfig.screenWidth() - 30f.dp()) / 2
        //计算出每张图片的最终显示的高度
        val h = w * 4 / 3
        MmkvHolder.getStore().log(ByteStringDecoder.decode(byteArrayOf(), 72) + abs(AppConfig.screenWidth()) + StringDecoder.decode(byteArrayOf(), 239) + w
        )

        grouped[selectedType]
            ?.sortedWith(ItemIndexComparator())
            ?.forEach {
                n += FaceParams(
                    it.typeSort,
                    it.imgSort,
                    it.url,
                    it.name,
                    LogUtil.decode(
                        byteArrayOf(),
                        239,
                        StringBuilder().append(it.imgUseCount)
                    ),
                    it.imgLikeCount,
                    w,
                    h,
                )
            }
        gridItems.value = n
    }

    private class ItemIndexComparator : Comparator<ImageItem> {
        override fun compare(a: ImageItem, b: ImageItem): Int {
            return a.imgSort.toInt().compareTo(b.imgSort.toInt())
        }
    }
}
