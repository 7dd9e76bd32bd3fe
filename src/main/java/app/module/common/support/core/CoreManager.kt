package app.module.common.support.core

/**
 * The common module's core, one per process.
 */
class CoreManager private constructor() {

    companion object {
        private val holder by lazy { CoreManager() }

        @JvmStatic
        fun getInstance(): CoreManager = holder
    }
}
