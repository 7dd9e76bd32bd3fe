package app.platform.sdk.base.data.registry

/**
 * Values handed to the page a route opens (e.g. its launch options), by key; a key it lacks is
 * looked up in [parent].
 */
class RouteRegistry(private val parent: RouteRegistry?) {

    private val values = HashMap<String, Any?>()

    @Synchronized
    fun put(key: String, value: Any?): RouteRegistry {
        values[key] = value
        return this
    }

    @Synchronized
    fun get(key: String): Any? = if (values.containsKey(key)) values[key] else parent?.get(key)

    companion object {
        @JvmStatic
        var instance: RouteRegistry? = null
    }
}
