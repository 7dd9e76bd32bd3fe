package app.base.core.ui.page.store

/** The running session's settings, read by key (null when the session holds none). */
class Session {
    private val values = HashMap<String, Any?>()

    fun read(key: String): Any? = values[key]

    companion object {
        @JvmStatic
        var instance: Session? = null
    }
}
