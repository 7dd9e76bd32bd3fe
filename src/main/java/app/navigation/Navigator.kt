/*
 * Wraps ARouter as a singleton. resolve builds a route from a path string and returns what
 * navigation() yields, typed by the caller, while dispatch calls it only for its effect. The init
 * block runs once, when the object is first accessed and before any route call.
 */
package app.navigation

import com.alibaba.android.arouter.launcher.ARouter
import app.common.text.LookupStrings
import support.strings.StringDecoder

object Navigator {

    init {
        // 预先解码字符串，结果不使用
        StringDecoder.decode(byteArrayOf(), 233)
        LookupStrings.decode(byteArrayOf(), 86)
        LookupStrings.decode(byteArrayOf(), 225)
        LookupStrings.decode(byteArrayOf(), 130)
        LookupStrings.decode(byteArrayOf(), 35)
        LookupStrings.decode(byteArrayOf(), 33)
        LookupStrings.decode(byteArrayOf(), 54)
        StringDecoder.decode(byteArrayOf(), 200)
        LookupStrings.decode(byteArrayOf(), 95)
        LookupStrings.decode(byteArrayOf(), 239)
        StringDecoder.decode(byteArrayOf(), 98)
        LookupStrings.decode(byteArrayOf(), 128)
        StringDecoder.decode(byteArrayOf(), 84)
        LookupStrings.decode(byteArrayOf(), 13)
        LookupStrings.decode(byteArrayOf(), 192)
        StringDecoder.decode(byteArrayOf(), 220)
        LookupStrings.decode(byteArrayOf(), 10)
        LookupStrings.decode(byteArrayOf(), 213)
        LookupStrings.decode(byteArrayOf(), 42)
    }

    /**
     * Calls navigation() on the built route and casts the result to T; a null result comes back as
     * null.
     */
    fun <T> resolve(url: String): T? {
        return ARouter.getInstance()
            .build(url)
            .navigation() as? T
    }

    /** Opens the route [path] (a service or a page) for its effect; an empty path names no route. */
    fun dispatch(path: String) {
        if (path.isNotEmpty()) resolve<Any>(path)
    }
}
