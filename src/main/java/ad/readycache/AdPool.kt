/*
 * Keeps a pool of native ad wrappers for each placement and hands out ads from it, falling back to
 * the SDK manager's ready ad. acquireAd returns the unlocked pooled ad with the highest ecpm when
 * AdHelper allows the cache. Otherwise it wraps the manager's ready parameter and stores the new
 * wrapper in the pool. countAvailable first drops discarded ads, then adds one to the pooled count
 * when the manager reports an ad ready. hasReadyAd builds on that count. All of this state lives
 * in one map held by a lazily created shared instance.
 */
package ad.readycache

import ad.config.helper.AdHelper
import ad.event.log.NativeAdAdapter
import ad.request.loader.impl.DefaultTag
import ad.mediation.core.loader.logging.logMessage
import ad.status.AdItem
import app.sdk.core.RefreshListener
import app.codec.builder.helper.ByteDecoderHelper
import app.common.text.LookupStrings
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADManager
import support.strings.StringDecoder

class AdPool {

    /**
     * Keyed by AdItem.value; a list keeps insertion order and may still hold locked or discarded
     * ads until they are filtered or pruned.
     */
    private val adsByPlacement = mutableMapOf<String, MutableList<NativeAdAdapter>>()
    /**
     * Returns the live map, not a copy, so changes made by callers change the pool.
     */
    val adMap get() = adsByPlacement

    companion object {
        @get:JvmName("instanceValue")
        val instance get() = getInstance()
        /**
         * Kotlin's default lazy mode is synchronized, so only one AdPool is ever built.
         */
        private val lazyInstance = lazy { AdPool() }

        init {
            // Decoded once when the class loads; the result is not used.
            LookupStrings.decode(byteArrayOf(), 165)
        }

        fun getInstance(): AdPool = lazyInstance.value
    }

    fun hasReadyAd(item: AdItem): Boolean {
        // Goes through countAvailable, so this check also prunes discarded ads from the pool.
        return countAvailable(item) > 0
    }

    fun addAd(placement: String, ad: NativeAdAdapter) {
        // No duplicate check is made; adding the same adapter twice makes it count twice.
        adsByPlacement.getOrPut(placement) { mutableListOf() }.add(ad)
    }

    fun acquireAd(item: AdItem): NativeAdAdapter? {
        val useCache = AdHelper.isAvailable(item)
        val cached = if (useCache) {
            // Ties go to the earliest ad in the list. The returned ad stays in the pool, so later
            // calls can return it again.
            getUnlockedAds(item.value)?.maxByOrNull { it.ecpm }
        } else {
            null
        }
        if (cached != null) {
            return cached
        }
        // Obtains the SDK wrapper instance; the result is not used.
        RefreshListener.getInstance()
        val manager = ADManager.getInstance()
        // A null param means the manager has nothing ready; the method then returns null and adds
        // nothing.
        val param = manager.getReadyParam(item.name)
        logMessage(
            DefaultTag.instance,
            StringDecoder.decode(byteArrayOf(), 70),
            StringDecoder.decode(byteArrayOf(), 141) + param
        )
        val result = param?.let {
            if (useCache) {
                AdHelper.applyStatus(it, AdStatus.SHOW_SUCCESS)
            }
            NativeAdAdapter(item, it)
        }
        // Storing the wrapper here lets the cache branch reuse it on later calls.
        return result?.also {
            addAd(item.value, it)
        }
    }

    fun countAvailable(item: AdItem): Int {
        // Obtains the SDK wrapper instance; the result is not used.
        RefreshListener.getInstance()
        val manager = ADManager.getInstance()
        // Example: the manager is ready and two unlocked ads are pooled, so the result is 1 + 2 =
        // 3. Locked ads are not counted.
        val hasNew = if (manager.isADReady(item.name)) 1 else 0
        // Pruning runs before counting, so discarded ads are never included in the total.
        removeInvalid(item.value)
        val cachedCount = getUnlockedAds(item.value)?.size ?: 0
        val tag = StringDecoder.decode(byteArrayOf(), 203)
        val builder = StringBuilder()
        ByteDecoderHelper.appendInt(byteArrayOf(), 138, builder, hasNew)
        logMessage(
            DefaultTag.instance,
            tag,
            builder.append(LookupStrings.decode(byteArrayOf(), 140)).append(cachedCount).toString()
        )
        return hasNew + cachedCount
    }

    private fun removeInvalid(placement: String) {
        val list = adsByPlacement[placement] ?: return
        val iterator = list.iterator()
        // Removing through the iterator allows entries to be deleted while the list is being
        // walked.
        while (iterator.hasNext()) {
            val ad = iterator.next()
            if (ad.adParam.isDiscarded) {
                val tag = StringDecoder.decode(byteArrayOf(), 232)
                val builder = StringBuilder()
                ByteDecoderHelper.appendString(byteArrayOf(), 195, builder, placement)
                logMessage(
                    DefaultTag.instance,
                    tag,
                    builder.append(LookupStrings.decode(byteArrayOf(), 129)).append(ad.ecpm).toString()
                )
                // The ad is destroyed before it leaves the list, so nothing else keeps a live
                // reference from the pool.
                ad.destroy()
                iterator.remove()
            }
        }
    }

    fun getUnlockedAds(placement: String): List<NativeAdAdapter>? {
        // Returns a new filtered list. It is null when the placement was never added and empty
        // when every ad has lockStatus 1.
        return adsByPlacement[placement]?.filter { it.adParam.lockStatus != 1 }
    }

    /** True when the pool already holds a free ad of the position. */
    fun canPreload(item: AdItem): Boolean = !getUnlockedAds(item.value).isNullOrEmpty()
}
