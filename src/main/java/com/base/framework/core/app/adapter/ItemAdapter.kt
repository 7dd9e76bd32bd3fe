package com.base.framework.core.app.adapter

import android.annotation.SuppressLint
import app.list.binder.BaseItemAdapter
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/** A multi-type list adapter that shows a whole new list at once. */
class ItemAdapter : MultiTypeAdapter() {

    /** Shows items of [clazz] with a binder that takes any item. */
    @Suppress("UNCHECKED_CAST")
    fun register(clazz: KClass<*>, binder: BaseItemAdapter) = register(clazz.java as Class<Any>, binder)

    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<Any?>) {
        items = list.filterNotNull()
        notifyDataSetChanged()
    }
}
