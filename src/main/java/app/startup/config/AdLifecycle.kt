/*
 * Provides one lazily created AdLifecycle whose flag store is picked on first use: a
 * provider-backed store when FeatureSwitch is on, otherwise a no-op store.
 */
package app.startup.config

import app.flags.store.NoopFlagStore
import app.flags.store.ProviderFlagStore
import app.util.text.codec.bytes.ByteStringDecoder
import app.env.feature.check.FeatureSwitch

internal class AdLifecycle private constructor() {

    /**
     * Chosen once on first access, so later changes to FeatureSwitch never swap the store.
     */
    private val flagStore by lazy {
        if (FeatureSwitch.isEnabled()) {
            ProviderFlagStore()
        }else{
            NoopFlagStore()
        }
    }

    companion object {
        private val instanceHolder by lazy {
            AdLifecycle()
        }

        // Decoded when the class loads; the result is not used.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 139)
        }

        fun getInstance():AdLifecycle{
            return instanceHolder
        }
    }


}
