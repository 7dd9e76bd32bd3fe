package app.ads.callback

import java.util.concurrent.atomic.AtomicBoolean
import support.strings.StringDecoder

class LazyModuleHolder {

    @JvmField
    val initialized = AtomicBoolean(false)

    companion object {
        @JvmField
        val lazyRegistry = lazy { LazyModuleHolder() }

        @JvmStatic
        fun getInstance(): LazyModuleHolder = lazyRegistry.value

        init {
            // Decodes a string at class load; the result is not used
            StringDecoder.decode(byteArrayOf(), 146)
        }
    }
}
