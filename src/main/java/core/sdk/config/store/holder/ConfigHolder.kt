package core.sdk.config.store.holder

import core.sdk.setup.provider.ValueProvider

/** Holds the provider of the SDK config's values. */
class ConfigHolder private constructor() {

    var value: ValueProvider? = null

    companion object {
        private val shared by lazy { ConfigHolder() }

        @JvmStatic
        fun getInstance(): ConfigHolder = shared
    }
}
