/*
 * Holds one shared, lazily created set of ad load settings: emitters for an item list and a key,
 * per-type timeouts, excludes and item filters. Each setter returns the same builder, so calls can
 * be chained on the instance. Lookups read the latest value of the conditions emitter, so find
 * yields null while that emitter has none.
 */
package ad.request.loader.impl

import support.strings.StringDecoder
import ad.status.AdItem
import ad.status.AdItemList
import ad.status.AdRequest
import app.ad.nativead.model.AdKey
import app.ad.nativead.model.AdStatusResult
import app.media.model.AdPredicate
import app.media.model.DialogCallback
import app.media.model.TaggedValue
import shared.lazy.core.delegate.LazyFactory
import support.live.Emitter

/**
 * The private constructor leaves the Factory holder as the only way to get an instance.
 */
class QueryBuilder private constructor() {

    val conditions: Emitter<TaggedValue<AdItemList>> = Emitter()
    val orderings: Emitter<TaggedValue<AdKey>> = Emitter()
    private val fields: MutableList<String> = mutableListOf()
    private val excludes: MutableList<String> = mutableListOf()
    private val tags: MutableList<String> = mutableListOf()
    /**
     * A map keyed by type name, so calling setLimit again with the same name replaces the earlier
     * timeout.
     */
    private val limits: MutableMap<String, Long> = mutableMapOf()
    private var enabled: Boolean = false
    private var afterHandlers: MutableList<DialogCallback<AdStatusResult<AdRequest>>> =
        mutableListOf()

    private var listeners: MutableList<AdPredicate<AdItem, Boolean>> =
        mutableListOf()

    /** Load timeout by ad type, as set by [setLimit]. */
    val timeoutMap: Map<String, Long> get() = limits

    /** Positions these filters accept are not loaded. */
    val filters: List<AdPredicate<AdItem, Boolean>> get() = listeners

    companion object Factory {
        /**
         * Built on the first read of instance or getInstance(), and both hand back this same
         * object.
         */
        private val holder: Lazy<QueryBuilder> = LazyFactory.create {
            QueryBuilder()
        }

        init {
            // The decoded value is discarded
            StringDecoder.decode(byteArrayOf(), 174)
        }

        /**
         * The JvmName keeps this property's Java getter from clashing with the getInstance()
         * function below.
         */
        @get:JvmName("instanceValue")
        val instance: QueryBuilder get() = holder.value

        fun getInstance(): QueryBuilder {
            return holder.value
        }
    }

    fun find(name: String): AdItem? {
        val list: AdItemList? = firstMatch()
        // Null when there is no latest list; otherwise the list is searched by name with 0 as the
        // second argument.
        return list?.findItem(name, 0)
    }

    fun firstMatch(): AdItemList? {
        val found = conditions.latest()
        return found?.value
    }

    fun setLimit(name: String, limit: Long): QueryBuilder {
        limits[name] = limit
        return this
    }

    fun addFilter(str: AdPredicate<AdItem, Boolean>): QueryBuilder {
        listeners.add(str)
        return this
    }

    fun addExclude(name: String): QueryBuilder {
        excludes.add(name)
        return this
    }

}
