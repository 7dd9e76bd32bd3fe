/*
 * Keeps shared routing state (a name, request options, a route callback and a lock-screen
 * observer) in mutable fields on one lazily created instance.
 */
package app.bridge.impl

import app.router.core.callback.RouteCallback
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

class RouterHolder {
    @JvmField
    var name: String = ByteStringDecoder.decode(byteArrayOf(), 20)

    @JvmField
    var requestOptions: RequestOptions? = null

    @JvmField
    var callback: RouteCallback? = null

    /** Told when the lock screen shows (true) or goes (false). */
    @JvmField
    var backgroundChecker: androidx.lifecycle.Observer<Boolean>? = null

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first callers still share a
         * single instance; instance() and get() both return it.
         */
        @JvmField
        val holder: Lazy<RouterHolder> = lazy { RouterHolder() }

        init {
            StringDecoder.decode(byteArrayOf(), 221)
        }

        fun instance(): RouterHolder = holder.value

        fun get(): RouterHolder = holder.value
    }
}
