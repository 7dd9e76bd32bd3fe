/*
 * Holds search screen state: _cache receives lists of search items, and cache exposes only the
 * first of them through CacheResultMapper. getDefaultKeywords reads hot words from CacheStore and
 * refetches them from the hotspot service when the stored copy is missing or over an hour old. It
 * stores fresh results asynchronously and maps each word to a SearchItem. onSearch publishes the
 * keyword through searchKeywordEvent, logs an event and adds a SearchResultFragment carrying the
 * keyword to the host. getDefaultKeywords suspends, so it must be called from a coroutine.
 */
package com.app.module.feature.ui.search

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.hotspot.api.ServiceProvider as HotspotApiClient
import app.hotspot.api.SearchQuery as Hotword
import app.search.fragment.SearchQuery as SearchItem
import com.base.lib.common.arch.data.CacheResult
import com.base.lib.common.arch.data.ResultLiveData
import com.base.lib.common.arch.nav.FragmentHost
import app.ui.base.mvvm.BaseViewModel
import com.base.lib.common.cache.db.CacheStore
import app.base.log.LogFactory
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import app.bootstrap.EventDispatcher
import app.support.text.codec.impl.StringCodec
import app.search.SearchingActivity as Semi
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import java.util.concurrent.TimeUnit
import androidx.lifecycle.MutableLiveData
import androidx.collection.ArrayMap
import o000OO0O.oOOoOOOo.oOo00OoO_2
import util.json.gson.GsonHelper

open class SearchViewModel : BaseViewModel() {

    val _cache = ResultLiveData<List<SearchItem>>()
    val cache: LiveData<CacheResult<SearchItem>> = Transformations.map(_cache, CacheResultMapper())

    val searchKeywordEvent = MutableLiveData<CharSequence>()

    suspend fun getDefaultKeywords(): List<SearchItem> {
        val key = StringCodec.decode(byteArrayOf(), 143)
        val hotspots = CacheStore.instance.get(key)
        // Pairs the parsed cached words with whether a refetch is needed; a missing entry gives
        // (null, true), so the service is always asked. For example, words stored 90 minutes ago
        // give true, and because of Math.abs a timestamp more than an hour in the future counts as
        // expired too.
        val cached: Pair<List<Hotword>?, Boolean> = if (hotspots != null) {
            // Cached words count as stale after one hour
            val expired = Math.abs(System.currentTimeMillis() - hotspots.time) > TimeUnit.HOURS.toMillis(1)
            Pair(GsonHelper.fromJsonList(hotspots.json, Hotword::class.java), expired)
        } else {
            Pair(null, true)
        }
        var words: List<Hotword>? = cached.first

        if (cached.second) {
            try {
                val fetched = HotspotApiClient.service.fetchHotspots().awaitFirst().result?.topwords
                if (fetched.isNullOrEmpty()) {
                    getLog().i(oOo00OoO_2.oOOooOo0(byteArrayOf(), 163))
                    words = emptyList()
                } else {
                    // The write is launched without waiting, so the fetched words are returned
                    // before they are stored.
                    viewModelScope.launch {
                        CacheStore.instance.put(key, GsonHelper.gson().toJson(fetched))
                    }
                    words = fetched
                }
            } catch (cause: Exception) {
                getLog().w(cause, oOo00OoO_2.oOOooOo0(byteArrayOf(), 89))
                words = emptyList()
            }

            // Fall back to the cached words when the fetch gave none
            if (words.isNullOrEmpty()) {
                words = cached.first
            }
        }

        // Null words, when there is no cache and nothing was fetched, become an empty list rather
        // than null.
        return (words ?: emptyList()).map { SearchItem(it.keyword) }
    }

    /**
     * LiveData.setValue must run on the main thread, so onSearch must be called there.
     */
    fun onSearch(keyword: String, host: FragmentHost) {
        searchKeywordEvent.setValue(keyword)
        val semi = host as Semi?
        if (semi != null) {
            // An empty keyword is replaced by a fixed string only in the logged event; the bundle
            // below still carries the keyword as given.
            val text = if (keyword.isNullOrEmpty()) oOo00OoO_2.oOOooOo0(
                    byteArrayOf(), 167) else keyword
            val map = ArrayMap<String, String>()
            map.put(oOo00OoO_2.oOOooOo0(byteArrayOf(), 89), text)

            EventDispatcher.logEvent(StringCodec.decode(byteArrayOf(), 173),
                    map)
            map.clear()

            val args = Bundle()
            args.putString(oOo00OoO_2.oOOooOo0(byteArrayOf(), 155), keyword)

            val result = SearchResultFragment()
            result.setArguments(args)
            semi.addFragment(result)
        }
    }

    fun getLog(): LogFactory.Logger = LogFactory.getLogger(StringCodec.decode(byteArrayOf(), 237))

    companion object {
        init {
            // Result is discarded
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 113)
        }
    }
}
