/*
 * Turns a child click in the list into the single selection. It logs, dispatches an event with the
 * item's title, updates the selected index on both adapter and activity, redraws the list and
 * pushes the item's id and title into the view model.
 */
package app.changebg.ui.edit

import android.view.View
import app.bootstrap.EventDispatcher
import app.ads.feed.list.item.AdListAdapter
import app.camera.image.MmkvHolder
import app.util.text.codec.bytes.ByteStringDecoder
import app.recycler.adapter.base.module.listener.LoadMoreListener
import com.chad.library.adapter.base.BaseQuickAdapter
import support.strings.StringDecoder
import app.background.edit.BackgroundEditActivity

class ItemClickHandler(private val owner: BackgroundEditActivity) : LoadMoreListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        MmkvHolder.logger().log(ByteStringDecoder.decode(byteArrayOf(), 245) + position)
        // A click on the current selection stops here, so no event or view model update fires
        // twice.
        if (owner.selectedIndex != position) {
            EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 242))
            EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 1), mapOf(
                ByteStringDecoder.decode(byteArrayOf(), 93) to owner.items[position].title))
            (adapter as AdListAdapter).selectedPosition = position
            owner.selectedIndex = position
            adapter.notifyDataSetChanged()
            owner.backgroundViewModel.selectedId.value = owner.items[position].id
            owner.backgroundViewModel.selectedTitle.value = owner.items[position].title
        }
    }
}
