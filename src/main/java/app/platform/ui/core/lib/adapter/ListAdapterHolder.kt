package app.platform.ui.core.lib.adapter

import app.list.binder.BaseItemAdapter
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/** A multi-type list adapter: each item is shown by the binder registered for its class. */
class ListAdapterHolder : MultiTypeAdapter() {

    @Suppress("UNCHECKED_CAST")
    fun register(clazz: KClass<*>, binder: BaseItemAdapter) = register(clazz.java as Class<Any>, binder)
}
