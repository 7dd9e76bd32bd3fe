package app.news.source

import app.media.model.TaggedValue
import app.payload.parcel.MediaPayload
import app.payload.parcel.StringPair

/**
 * One news source: its channel tabs, a channel's page of news, the single feed, and the cached first page.
 * Served by the own news server (NewsRepositoryImpl) or by the Baidu content feed (NewsBaiduImpl).
 */
interface NewsRepository {

    /** The channel tabs of the given tab set. */
    suspend fun loadNewsTab(tabId: Int): TaggedValue<List<StringPair>>

    /** One page of a channel's news. */
    suspend fun loadNews(pageType: StringPair, tabId: Int): TaggedValue<List<MediaPayload>>

    /** One page of the single (channel-less) feed. */
    suspend fun loadSingleNews(id: Int): TaggedValue<List<MediaPayload>>

    /** The cached first page of a channel, if any. */
    suspend fun loadNewsDetail(newsItem: StringPair): List<MediaPayload>?

    /** Keeps a channel's first page; true when it was kept. */
    suspend fun cacheNews(newsItem: StringPair, news: List<MediaPayload>?): Boolean

    // The same calls under the names other callers use
    suspend fun fetchTab(index: Int): TaggedValue<List<StringPair>> = loadNewsTab(index)

    suspend fun loadTabs(index: Int): TaggedValue<List<StringPair>> = loadNewsTab(index)

    suspend fun fetch(newsItem: StringPair): List<MediaPayload>? = loadNewsDetail(newsItem)
}
