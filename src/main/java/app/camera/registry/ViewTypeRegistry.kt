/*
 * Keeps one lazily created registry that maps integer types to tab items and lazily parses a
 * decoded JSON string into ViewConfig with Gson.
 */
package app.camera.registry

import app.camera.config.ViewConfig
import app.base.log.LogFactory as CrashLog
import app.ui.tabs.FragmentTabItem
import app.support.text.codec.impl.StringCodec
import com.google.gson.Gson
import support.strings.StringDecoder

class ViewTypeRegistry {
    companion object RegistryProvider {
        /**
         * Kotlin lazy is synchronized by default, so concurrent first calls create one instance.
         */
        private val instanceLazy = lazy { ViewTypeRegistry() }

        fun getInstance(): ViewTypeRegistry {
            return instanceLazy.value
        }
    }
    /** 按类型保存已注册的项。 */
    val viewTypes = lazy { mutableMapOf<Int, FragmentTabItem>() }

    /** 解码后的 JSON 配置，解析失败时为 null。 */
    val registry =
        lazy {
            StringDecoder.decode(byteArrayOf(), 172)
                .also {
                    CrashLog.logError(StringCodec.decode(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 75) + it)
                }
                .let {
                    try {
                        Gson().fromJson(it, ViewConfig::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
        }

    fun register(viewTypeItem: FragmentTabItem) {
        // Registering a second item with the same type replaces the first.
        viewTypes.value.put(viewTypeItem.getType(), viewTypeItem)
    }
}
