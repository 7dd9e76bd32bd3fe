/*
 * Implements the app callback hooks so that only onAppCreate does any work, filling the
 * PrefixStringMap singleton with keys and values decoded at runtime. The other lifecycle hooks do
 * nothing, and isEnabled and getPriority return constants.
 */
package app.startup2

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.cache.PrefixStringMap
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

class StartupCallback : IAppCallback {

    override fun attachAppContext(app: Application, base: Context) = Unit

    /**
     * Each put's result receives the next put, so the four entries go in the listed order, and
     * each string comes from a decoder given an array and a number.
     */
    override fun onAppCreate(app: Application) {
        // Registers four encoded key/value pairs in the shared map
        PrefixStringMap.instance
            .put(StringDecoder.decode(byteArrayOf(), 136), ByteStringDecoder.decode(byteArrayOf(), 137))
            .put(StringDecoder.decode(byteArrayOf(), 145), ByteStringDecoder.decode(byteArrayOf(), 67))
            .put(ByteStringDecoder.decode(byteArrayOf(), 146), StringDecoder.decode(byteArrayOf(), 78))
            .put(ByteStringDecoder.decode(byteArrayOf(), 53), StringDecoder.decode(byteArrayOf(), 151))
    }

    override fun onAppLowMemory(app: Application) = Unit

    override fun onAppTrimMemory(app: Application, level: Int) = Unit

    override fun onAppTerminate(app: Application) = Unit

    /**
     * Always false, with no dependence on the application or its state.
     */
    override fun isEnabled() = false

    override fun getPriority() = 0
}
