// Stand-in for the vimedia SDK's manager singleton (called by the code as app.sdk.core.RefreshListener).
package app.sdk.core

class RefreshListener private constructor() {
    companion object {
        private val holder by lazy { RefreshListener() }

        @JvmStatic
        fun getInstance(): RefreshListener = holder
    }
}
