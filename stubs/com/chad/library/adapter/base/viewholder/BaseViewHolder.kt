// Stand-in for BaseRecyclerViewAdapterHelper 3.x's view holder (com.github.CymChad, not served by Maven Central).
package com.chad.library.adapter.base.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Looks each view up anew per call, unlike the library's holder, which caches views it has found.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun <T : View> getView(viewId: Int): T = itemView.findViewById(viewId)

    fun setText(viewId: Int, value: CharSequence?): BaseViewHolder = apply { getView<TextView>(viewId).text = value }

    fun setImageResource(viewId: Int, imageResId: Int): BaseViewHolder =
        apply { getView<ImageView>(viewId).setImageResource(imageResId) }

    fun setBackgroundResource(viewId: Int, backgroundRes: Int): BaseViewHolder =
        apply { getView<View>(viewId).setBackgroundResource(backgroundRes) }

    fun setVisible(viewId: Int, visible: Boolean): BaseViewHolder = apply {
        getView<View>(viewId).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setEnabled(viewId: Int, isEnabled: Boolean): BaseViewHolder = apply { getView<View>(viewId).isEnabled = isEnabled }
}
