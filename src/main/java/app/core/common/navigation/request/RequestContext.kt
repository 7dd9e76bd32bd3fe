package app.core.common.navigation.request

import app.bridge.impl.RequestOptions

/** The options the app was started with and the value their provider made. */
class RequestContext private constructor() {

    var options: RequestOptions? = null

    var value: Any? = null

    companion object {
        private val shared by lazy { RequestContext() }

        @JvmStatic
        fun getInstance(): RequestContext = shared
    }
}
