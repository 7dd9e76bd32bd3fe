package com.base.framework.core.app.adapter

import android.annotation.SuppressLint
import com.drakeet.multitype.MultiTypeAdapter

/** A multi-type list adapter that shows a whole new list at once. */
class ItemAdapter : MultiTypeAdapter() {

    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<Any?>) {
        items = list.filterNotNull()
        notifyDataSetChanged()
    }
}
