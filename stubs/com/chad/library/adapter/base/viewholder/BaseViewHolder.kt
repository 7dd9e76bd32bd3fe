// Stand-in for BaseRecyclerViewAdapterHelper 3.x's view holder (com.github.CymChad, not served by Maven Central).
package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
