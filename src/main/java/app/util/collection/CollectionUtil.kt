package app.util.collection

object CollectionUtil {
    /** The item at [index], or null when the list is shorter. */
    @JvmStatic
    fun getItem(list: List<*>?, index: Int): Any? = list?.getOrNull(index)
}
