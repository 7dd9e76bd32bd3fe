/*
 * Runs five startup steps, each of which only logs one decoded string through EventDispatcher, and
 * execute calls them in a fixed order, so their log lines come out in that same order.
 */
package app.settings2

import android.content.Context
import app.base.di.AppComponentHolder
import app.bootstrap.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

object StartupTasks {
    /**
     * Looked up from AppComponentHolder on each read rather than stored in this object.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context

    fun initPrimary() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 244))
    }

    fun initSecondary() {
        // Uses ByteStringDecoder, like the fourth step, while the other three steps use
        // StringDecoder.
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 211))
    }

    fun initTertiary() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 127))
    }

    fun initQuaternary() {
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 124))
    }

    fun initQuinary() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 183))
    }

    /** Runs the startup tasks in order. */
    fun execute() {
        initPrimary()
        initSecondary()
        initTertiary()
        initQuaternary()
        initQuinary()
    }
}
