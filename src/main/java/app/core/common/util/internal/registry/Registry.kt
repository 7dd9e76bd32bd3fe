package app.core.common.util.internal.registry

/** Named entries, made once per name and shared by everyone who asks for that name. */
object Registry {
    class Entry(val name: String)

    private val entries = LinkedHashMap<String, Entry>()

    @JvmStatic
    @Synchronized
    fun create(name: String): Entry = entries.getOrPut(name) { Entry(name) }
}
