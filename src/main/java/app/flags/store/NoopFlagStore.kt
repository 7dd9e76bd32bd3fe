package app.flags.store

/** Feature flags when the feature is off: none is on, none is kept. */
class NoopFlagStore : FlagStore {

    override fun isOn(flag: String): Boolean = false

    override fun set(flag: String, on: Boolean) {}
}
