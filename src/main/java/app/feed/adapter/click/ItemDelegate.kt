/*
 * Inflates the item layout into a view holder and fills its label, URL and summary text views from
 * each bound MediaPayload. After filling them, bind hands a ViewBundle to the payload's tracker if
 * one is set. The bind argument must be a MediaPayload, or the cast throws.
 */
package app.feed.adapter.click

import android.newsreader.app.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.payload.parcel.MediaPayload
import app.payload.parcel.ViewBundle
import app.ui.binding.base.BindingAdapter
import app.news.feed.core.databinding.NewsItemBinding

// ItemDelegate 继承自 BindingAdapter<MediaPayload>
class ItemDelegate(
    // 标签文本，传给 ViewBundle
    val conv: String
) : BindingAdapter<MediaPayload>() {

    // Item 的 ViewHolder，持有 NewsItemBinding 绑定对象
    inner class ItemViewHolder(itemView: View) : BindingViewHolder<Any, ViewDataBinding>(itemView) {
        // 延迟创建 ViewBundle 对象
        val details: Lazy<ViewBundle> = lazy {
            // The bundle is built on first access, which is the first bind whose payload has a
            // tracker. It is then reused for every later payload bound to this holder. So each
            // tracker receives the same three views, the root view and this delegate's conv label.
            ViewBundle(
                // 传入标签
                conv,
                // 视图树 rootView
                itemView.rootView,
                // 视图列表：包含 item 的三个 TextView
                arrayListOf(
                    (binding as NewsItemBinding).labelText,
                    (binding as NewsItemBinding).urlText,
                    (binding as NewsItemBinding).summaryText
                ),
                // 空列表
                arrayListOf()
            )
        }

        // 绑定数据到视图
        override fun bind(o: Any) {
            // 从通用对象转换为 MediaPayload
            val result: MediaPayload = o as MediaPayload
            // 绑定数据到 ViewBinding
            (binding as NewsItemBinding).labelText.text = result.label
            (binding as NewsItemBinding).urlText.text = result.targetUrl
            (binding as NewsItemBinding).summaryText.text = result.summary
            // 若设置了回调，则传入 ViewBundle 对象
            result.tracker?.accept(details.value)
        }

    }

    // 创建 ItemViewHolder
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // 从布局 inflate 出视图树
        var view: View = inflater.inflate(R.layout.h80, group, false)
        // 创建 ItemViewHolder，传入 view
        return ItemViewHolder(view)
    }

}
