package app.ui.list

import app.ads.feed.bind.IntPair
import app.anim.util.UnitFormatter
import app.camera.image.MmkvHolder
import app.face.config.remote.ImgItem
import app.face.config.remote.ImgResponse
import app.platform.device.display.metrics.screen.AppComponentHolder
import app.text.builder.bytes.ByteDecoderHelper
import app.util.text.codec.bytes.ByteStringDecoder
import app.wallpaper.model.WallpaperItem
import app.wallpaper.viewmodel.ItemIndexComparator
import base.lifecycle.Observer
import support.strings.StringDecoder
import core.collections.CollectionUtils

/**
 * ItemListObserver.kt - builds the item list of ProductListFragment for the selected type
 */
class ItemListObserver(
    val viewModel: ProductListFragment,
    val selectedType: String
) : Observer<ImgResponse> {

    override fun onChanged(response: ImgResponse) {
        val itemViewModel = viewModel.itemViewModel
        val type = selectedType
        val list = ArrayList<Any>()

        // Group the received items by their type
        val grouped = LinkedHashMap<String?, MutableList<ImgItem>>()
        for (element in response.items) {
            val item = element as ImgItem
            val key = item.type
            var group = grouped[key]
            if (group == null) {
                group = ArrayList()
                grouped[key] = group
            }
            group.add(item)
        }

        // Half of the screen width minus 30dp, with a 9:16 ratio
        val width = (AppComponentHolder.screenWidth() - UnitFormatter.dpToPx(30.0f)) / 2
        val height = width * 16 / 9
        MmkvHolder.store.log(StringDecoder.decode(byteArrayOf(), 35) + Math.abs(AppComponentHolder.screenWidth()) + ByteStringDecoder.decode(byteArrayOf(), 223) + width)
        MmkvHolder.store.log(ByteStringDecoder.decode(byteArrayOf(), 129) + type)

        val group = grouped[type]
        if (group != null) {
            val sorted = CollectionUtils.sortedWith(group, ItemIndexComparator<ImgItem>())
            if (sorted != null) {
                var count = 0
                for (element in sorted) {
                    val item = element as ImgItem
                    val id = item.id
                    val name = item.name
                    val thumbUrl = item.thumbUrl
                    val imageUrl = item.imageUrl
                    val videoUrl = item.videoUrl
                    val previewUrl = item.previewUrl
                    val builder = StringBuilder().append(item.downloads)
                    val downloadsText = ByteDecoderHelper.appendDecoded(byteArrayOf(), 122, builder)
                    val category = item.category
                    list.add(WallpaperItem(id, name, thumbUrl, imageUrl, videoUrl, previewUrl, downloadsText, category, width, height, false))
                    // An extra entry after every fourth item
                    if (++count == 4) {
                        list.add(IntPair(width, height))
                        count = 0
                    }
                }
            }
        }
        itemViewModel.listData.update(list)
    }
}
