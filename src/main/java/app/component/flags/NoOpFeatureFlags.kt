package app.component.flags

import app.host.Switches

class NoOpFeatureFlags : Switches {
    override fun isEnabled(flag: Int): Boolean = false

    override fun isVisible(flag: Int): Boolean = false

    override fun isAllowed(flag: Int): Boolean = false

    override fun isSupported(flag: Int): Boolean = false
}
