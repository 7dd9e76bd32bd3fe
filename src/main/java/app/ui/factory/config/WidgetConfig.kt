/*
 * Exposes a WidgetConfig built lazily by LazyFactory; instance reads factory.value, so the object
 * is made on first access, not when the class loads.
 */
package app.ui.factory.config

import app.util.text.codec.bytes.ByteStringDecoder
import shared.lazy.core.delegate.LazyFactory

class WidgetConfig {

    companion object {

        /*
        *
        * 延迟创建的实例
        *
        * */
        @JvmField
        val factory : Lazy<WidgetConfig> = LazyFactory.create {
            WidgetConfig()
        }

        val instance: WidgetConfig get() = factory.value

        init {
            ByteStringDecoder.decode(byteArrayOf(), 239)
        }
    }
}
