package base.ui.kit.common.activity.session

/** Values kept for the running session (in memory, gone when the process ends). */
class Session private constructor() {
    private val values = HashMap<String, Any?>()

    @Synchronized
    fun put(key: String, value: Any?) {
        values[key] = value
    }

    companion object {
        private val session by lazy { Session() }

        @JvmStatic
        fun getInstance(): Session = session
    }
}
