package app.common.adapter

import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/** A list adapter that shows each item with the binder registered for its class. */
class ItemAdapter : MultiTypeAdapter() {

    /** Shows items of [clazz] with [binder], which takes any item. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("registerAny")
    fun register(clazz: KClass<*>, binder: ItemViewBinder<Any, *>) {
        register(clazz.java as Class<Any>, binder)
    }

    /** Puts [list] in place of the shown items. */
    @JvmName("replaceItems")
    fun setItems(list: List<Any>) {
        items = list
    }
}
