package app.lookup

/** Vendor names (components, actions, URIs) the live wallpaper looks up by key. */
object StringTable {
    const val KEY_ALTERNATE_ACTION = "alternate_action"
    const val KEY_PICKER_ACTION = "picker_action"

    @JvmField
    val entries = HashMap<String, String>()

    @Volatile
    private var loaded = false

    /** Fills the table once from what was registered before the first lookup. */
    fun ensureLoaded() {
        if (loaded) return
        synchronized(this) {
            if (!loaded) {
                pending.forEach { (key, value) -> entries[key] = value }
                pending.clear()
                loaded = true
            }
        }
    }

    private val pending = HashMap<String, String>()

    fun register(key: String, value: String) {
        synchronized(this) {
            if (loaded) entries[key] = value else pending[key] = value
        }
    }

    fun alternateAction(): String {
        ensureLoaded()
        return entries[KEY_ALTERNATE_ACTION] ?: ""
    }

    fun pickerAction(): String {
        ensureLoaded()
        return entries[KEY_PICKER_ACTION] ?: ""
    }
}
