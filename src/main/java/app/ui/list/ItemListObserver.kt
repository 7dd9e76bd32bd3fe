/*
 * Turns each ImgResponse into the card list for the selected type. Items are grouped by type in
 * first-seen order. The selectedType group is sorted with ItemIndexComparator and mapped to
 * WallpaperItem entries sized from the screen width, with an IntPair of the same size after every
 * fourth card. The list is posted to the fragment's moneyCash items even when it is empty.
 */
package app.ui.list

import app.bridge.impl.IntPair
import app.anim.util.dpToPx
import app.camera.image.MmkvHolder
import app.face.config.remote.ImgItem
import app.face.config.remote.ImgResponse
import app.base.core.AppConfig as AppComponentHolder
import app.codec.builder.helper.ByteDecoderHelper
import app.util.text.codec.bytes.ByteStringDecoder
import app.net.connection.ConnectionInfo as WallpaperItem
import app.wallpaper.viewmodel.ItemIndexComparator
import androidx.lifecycle.Observer
import support.strings.StringDecoder

/**
 * ItemListObserver.kt - builds the item list of ProductListFragment for the selected type
 */
class ItemListObserver(
    val viewModel: ProductListFragment,
    val selectedType: String
) : Observer<ImgResponse> {

    override fun onChanged(response: ImgResponse) {
        val itemViewModel = viewModel.moneyCash
        val type = selectedType
        val list = ArrayList<Any>()

        // Group the received items by their type
        val grouped = LinkedHashMap<String?, MutableList<ImgItem>>()
        // A null imgArr throws here, and items whose type is null are grouped under the null key.
        for (element in response.imgArr!!) {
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
        val width = (AppComponentHolder.getScreenWidth() - dpToPx(30)) / 2
        // Example: a 1080 px screen and a dpToPx(30) of 90 give a width of (1080 - 90) / 2 = 495
        // and a height of 495 * 16 / 9 = 880.
        val height = width * 16 / 9
        MmkvHolder.store.log(StringDecoder.decode(byteArrayOf(), 35) + Math.abs(AppComponentHolder.getScreenWidth()) + ByteStringDecoder.decode(byteArrayOf(), 223) + width)
        MmkvHolder.store.log(ByteStringDecoder.decode(byteArrayOf(), 129) + type)

        // With no item of the selected type the list stays empty, and that empty list is still
        // posted.
        val group = grouped[type]
        if (group != null) {
            val sorted = group.sortedWith(ItemIndexComparator<ImgItem>())
            if (sorted != null) {
                var count = 0
                for (element in sorted) {
                    val item = element as ImgItem
                    val id = item.imgSort.orEmpty()
                    val name = item.name.orEmpty()
                    val thumbUrl = item.preUrl.orEmpty()
                    val imageUrl = item.url.orEmpty()
                    val videoUrl = item.url.orEmpty()
                    val previewUrl = item.fileType.orEmpty()
                    val builder = StringBuilder().append(item.imgUseCount)
                    val downloadsText = ByteDecoderHelper.appendAndBuild(byteArrayOf(), 122, builder)
                    val category = item.type.orEmpty()
                    list.add(WallpaperItem(id, name, thumbUrl, imageUrl, videoUrl, previewUrl, downloadsText, category, width, height, false))
                    // An extra entry after every fourth item
                    if (++count == 4) {
                        list.add(IntPair(width, height))
                        count = 0
                    }
                }
            }
        }
        itemViewModel.items.post(list)
    }
}
