package app.core.common.module.fragment

import app.util.text.codec.bytes.ByteStringDecoder
import app.media.model.TaggedValue
import app.payload.parcel.AuthConfig
import app.payload.parcel.AuthConfig as AuthState
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import support.signal.feed.number.FloatChannel
import android.content.Context
import android.content.Intent
import app.payload.parcel.MediaPayload
import app.payload.parcel.SdkLifecycleCallbacks

public class ProviderRegistry {

    @JvmField public val results: MutableLiveData<TaggedValue<AuthState>> = MutableLiveData()

    init {
        // Reads the shared float channel before the remaining fields are set.
        FloatChannel.get().values
    }

    @JvmField public var entries: MutableMap<String, SdkLifecycleCallbacks> = ArrayMap()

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

    // The current state as the hot news loader calls it
    public fun current(): AuthState? = current

    public fun register(key: String, type: SdkLifecycleCallbacks): ProviderRegistry {
        entries.put(key, type)
        return this
    }

    public fun getProvider(key: String): SdkLifecycleCallbacks? {
        return entries.get(key)
    }

    // A feed's provider as the news lists use it (ad and load callbacks), if one is registered
    public fun lookup(key: String): SdkLifecycleCallbacks? = getProvider(key) as? SdkLifecycleCallbacks

    public fun findTab(key: String): SdkLifecycleCallbacks? = getProvider(key) as? SdkLifecycleCallbacks

    // The news code's names for the current state
    public fun getActiveProvider(): AuthState? = current

    /** A news feed's provider, as the news rows open an item's page through it. */
    public interface ProviderImpl {
        val ready: Boolean

        fun getDetailIntent(context: Context, item: MediaPayload): Intent
    }

    /** The registry as the news code reaches it. */
    public object NewsManager {
        @JvmStatic
        public fun getInstance(): ProviderRegistry = instance

        @JvmStatic
        public fun current(): ProviderRegistry = instance
    }

    public companion object RegistryFactory {
        val instance: ProviderRegistry by lazy(RegistryCreator)

        @JvmStatic
        fun factory(): ProviderRegistry = instance

        @JvmName("registry")
        fun getInstance(): ProviderRegistry = instance

        init {
            ByteStringDecoder.decode(byteArrayOf(), 57)
        }
    }
}
