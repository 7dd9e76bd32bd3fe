/*
 * Keeps a process-wide cache of a tab list and the news of one category. It refreshes them on a
 * background coroutine when the category changes or a stored timestamp is older than the news
 * manager's timeout. load starts refresh on the IO dispatcher unless one is already running, then
 * hands the result to the callback. refresh fetches the tabs through cacheTab, then the news of
 * the first tab through cache. Both reuse their kept list only while the category equals
 * lastLoadKey.
 */
package app.news.manager

import app.media.model.DialogCallback
import app.core.common.module.fragment.FragmentTag
import app.core.common.module.fragment.ProviderRegistry
import app.payload.parcel.MediaPayload
import app.payload.parcel.StringPair
import app.image.log.TaggedLogger
import app.file.util.PrefsStore
import app.strings.cipher.StringCipher
import app.codec.builder.helper.ByteDecoderHelper
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.strings.StringDecoder

class NewsCacheManager {

    companion object {
        /**
         * Created on the first getInstance call; lazy's default mode synchronizes that creation,
         * so concurrent callers share one instance.
         */
        private val instanceHolder = lazy { NewsCacheManager() }

        init {
            StringDecoder.decode(byteArrayOf(), 61)
            StringCipher.decode(byteArrayOf(), 131)
        }

        fun getInstance(): NewsCacheManager {
            return instanceHolder.value
        }
    }

    /**
     * Set for the span of refresh; load reads it to drop overlapping requests.
     */
    private val loading = AtomicBoolean(false)
    var cachedTabId: String? = null
    var cachedNews: List<MediaPayload>? = null
    var cachedTabNews: List<StringPair>? = null
    /**
     * Category of the last news load that returned items; cache and cacheTab reuse their kept
     * lists only while the requested category equals it.
     */
    var lastLoadKey: String = ""

    suspend fun refresh(): Boolean {
        TaggedLogger.log(
            FragmentTag.instance,
            StringDecoder.decode(byteArrayOf(), 241),
            StringCipher.decode(byteArrayOf(), 31)
        )
        loading.set(true)
        var success = false
        val currentTabId: String = NewsLoadManager.getCacheManager().getCurrentCategory()
        // Milliseconds since the stored last-refresh time; with nothing stored, the default 0
        // makes this the whole epoch time.
        val elapsed: Long = Date().time - PrefsStore.getLong2(StringCipher.decode(byteArrayOf(), 244), 0L)
        // Example: with lastLoadKey "x", current "x", elapsed 5000 and quota 60000, nothing is
        // reloaded and refresh returns false. With elapsed 70000, the tab list is reused,
        // cachedNews is cleared and the news is fetched again.
        val quota: Long = ProviderRegistry.NewsManager.getInstance().timeoutMillis

        // 检查是否需要刷新缓存
        if (!(currentTabId == lastLoadKey && elapsed < quota)) {
            // 加载缓存数据
            cacheTab(currentTabId).let { getCountQuota ->
                if (getCountQuota.isNullOrEmpty()) {
                    TaggedLogger.logWarning(
                        FragmentTag.instance,
                        StringDecoder.decode(byteArrayOf(), 248),
                        StringDecoder.decode(byteArrayOf(), 232)
                    )
                } else {
                    // the same category past its timeout: its kept news are stale and are loaded anew
                    if (currentTabId == lastLoadKey) cachedNews = null
                    // Only the first tab of the list is passed on to the news load.
                    val newsList = cache(currentTabId, getCountQuota[0])
                    if (!newsList.isNullOrEmpty()) {
                        // Updated only when news arrived, so an empty or null result keeps the old
                        // key and timestamp and the next refresh tries again.
                        lastLoadKey = currentTabId
                        // 更新最后刷新时间
                        PrefsStore.put(
                            StringCipher.decode(byteArrayOf(), 217),
                            Date().time
                        )
                        success = true
                    }
                }
            }
        } else {
            // 缓存未过期，无需刷新
            TaggedLogger.logWarning(
                FragmentTag.instance,
                StringDecoder.decode(byteArrayOf(), 82),
                ByteDecoderHelper.appendDecoded(
                    byteArrayOf(), 255,
                    StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), 166)).append(elapsed)
                        .append(StringDecoder.decode(byteArrayOf(), 134)).append(quota)
                )
            )
        }
        loading.set(false)

        TaggedLogger.log(
            FragmentTag.instance,
            StringCipher.decode(byteArrayOf(), 70),
            StringCipher.decode(byteArrayOf(), 232) + success
        )
        // False both on a failed load and when the cache was still fresh, so callers cannot tell
        // the two apart.
        return success
    }

    fun load(callback: DialogCallback<Boolean>?) {
        // An overlapping request returns here without invoking the callback.
        if (loading.get()) {
            TaggedLogger.log(
                FragmentTag.instance,
                StringCipher.decode(byteArrayOf(), 2),
                StringCipher.decode(byteArrayOf(), 72)
            )
            return
        }
        // The coroutine is tied to no lifecycle, and the callback runs on an IO thread rather than
        // the caller's.
        GlobalScope.launch(Dispatchers.IO) {
            val result = refresh()
            callback?.accept(result)
        }
    }

    private suspend fun cache(
        tabId: String?,
        tab: StringPair?
    ): List<MediaPayload>? {
        var newsList =
            if (tabId == lastLoadKey) this.cachedNews else null
        // 标签未变化时使用缓存中的新闻数据
        return if (newsList != null) {
            // 使用缓存中的新闻数据
            newsList
        } else {
            // 加载新闻并更新缓存
            val newsResult = NewsLoadManager.getCacheManager().loadNews(tab, 1)
            // Page 1 of the tab's news; a null or empty result is returned but not kept.
            newsList = newsResult.value
            if (!newsList.isNullOrEmpty()) {
                // Stores the tab's value, not the category id that keys the reuse check.
                cachedTabId = tab?.value
                cachedNews = newsList
            }
            newsList
        }
    }

    @Suppress("SameParameterValue")
    private suspend fun cacheTab(
        tabId: String?
    ): List<StringPair>? {
        var newsList =
            if (tabId == lastLoadKey) this.cachedTabNews else null
        // 标签未变化时使用缓存中的标签页数据
        return if (newsList != null) {
            // 使用缓存中的标签页数据
            newsList
        } else {
            // 加载标签页并更新缓存
            val newsResult =
                NewsLoadManager.getCacheManager().getTabRepository().loadTabs(0)
            newsList = newsResult.value
            // Tabs are requested with argument 0; an empty result is not kept, so the next call
            // fetches again.
            if (!newsList.isNullOrEmpty()) {
                cachedTabNews = newsList
            }
            newsList
        }
    }
}
