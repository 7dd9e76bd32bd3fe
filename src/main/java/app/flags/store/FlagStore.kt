package app.flags.store

/** Keeps the app's feature flags. */
interface FlagStore {
    fun isOn(flag: String): Boolean

    fun set(flag: String, on: Boolean)
}
