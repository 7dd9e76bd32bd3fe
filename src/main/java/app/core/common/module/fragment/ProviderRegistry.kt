package app.core.common.module.fragment

import app.util.text.codec.bytes.ByteStringDecoder
import app.media.model.TaggedValue
import app.payload.parcel.AuthConfig
import app.payload.parcel.AuthConfig as AuthState
import androidx.collection.ArrayMap as CompactMap
import androidx.lifecycle.MutableLiveData as Emitter
import support.signal.feed.number.FloatChannel

public class ProviderRegistry {

    @JvmField public val results: Emitter<TaggedValue<AuthState>> = Emitter()

    init {
        // Reads the shared float channel before the remaining fields are set.
        FloatChannel.get().values
    }

    @JvmField public var entries: MutableMap<String, AuthConfig> = CompactMap()

    @JvmField public var loaded: Boolean = false

    @JvmField public var ready: Boolean = true

    @JvmField public var timeoutMillis: Long = 180000L

    @JvmField public var mode: Int = 1

    @JvmField public var maxSize: Int = 3

    val current: AuthState?
        public get() {
            val latest = results.value
            return if (latest == null) null else latest.value
        }

    public fun register(key: String, type: AuthConfig): ProviderRegistry {
        entries.put(key, type)
        return this
    }

    public fun getProvider(key: String): AuthConfig? {
        return entries.get(key)
    }

    public companion object RegistryFactory {
        val instance: ProviderRegistry by lazy(RegistryCreator)

        init {
            ByteStringDecoder.decode(byteArrayOf(), 57)
        }
    }
}
