/*
 * Loads news categories and article lists from a remote service for whichever provider NewsManager
 * currently holds. Each load runs on the IO dispatcher and returns a TaggedValue whose code is 0
 * on success and 1 on failure. Articles become MediaPayload objects, and each one gets a
 * NewsItemBinder as its tracker. Binding views through that tracker wires their clicks to open the
 * provider's detail intent. The service proxy and the repository singleton are both built on first
 * use.
 */
package app.cpu.ads

import android.content.Context
import android.view.View
import app.util.text.codec.bytes.ByteStringDecoder
import app.news.source.NewsRepository
import app.file.util.AppHolder
import app.file.util.FileCacheUtils
import app.image.log.TaggedLogger
import app.media.model.DialogCallback
import app.media.model.TaggedValue
import app.network.http.NetworkClient
import app.core.common.module.fragment.FragmentTag
import app.core.common.module.fragment.ProviderRegistry as NewsManager
import app.payload.parcel.MediaPayload
import app.payload.parcel.StringPair
import app.payload.parcel.ViewBundle
import app.service.NewsService
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import support.strings.StringDecoder

/** @Des: NewsRepositoryImpl */
class NewsRepositoryImpl : NewsRepository {

    /**
     * One shared repository is created on the first access of instance; lazy's default
     * synchronized mode gives concurrent first callers the same object.
     */
    companion object {
        private val instanceLazy by lazy {
            NewsRepositoryImpl()
        }

        @JvmStatic
        val instance: NewsRepositoryImpl
            get() = instanceLazy
    }

    /**
     * accept should run before any click, because the provider is resolved from currentTitle on
     * the first click and then kept.
     */
    class NewsItemBinder(val newsItem: MediaPayload) : DialogCallback<Any?> {
        var context: Context = AppHolder.instance.context
        var currentTitle: String = ""

        override fun accept(obj: Any?) {
            // A null or non-ViewBundle argument makes this cast throw ClassCastException.
            val data = obj as ViewBundle
            currentTitle = data.title
            // The anchor view's context replaces the application context, so the detail activity
            // is started from the view's own context.
            context = data.anchor.context
            for (textView in data.primaryViews) {
                textView.setOnClickListener(clickListener)
            }
        }

        // The provider is looked up by the title last bound in accept()
        private val cacheLazy: Lazy<NewsManager.ProviderImpl?> = lazy {
            NewsManager.instance.getProvider(currentTitle) as? NewsManager.ProviderImpl
        }
        private val clickListener = View.OnClickListener {
            // The first click triggers the lookup, and its result, even null, stays cached for
            // this binder's lifetime.
            val provider = cacheLazy.value
            // Clicks do nothing while no provider is found or the provider is not ready.
            if (provider != null && provider.ready) {
                context.startActivity(provider.getDetailIntent(context, newsItem))
            }
        }
    }

    /**
     * The HTTP service proxy is created on the first request rather than when the repository is
     * constructed.
     */
    private val serviceLazy: Lazy<NewsService> = lazy {
        NetworkClient.instance.createService(
            StringDecoder.decode(byteArrayOf(), 200), NewsService::class.java, null)
    }

    private inline val service: NewsService get() = serviceLazy.value

    override suspend fun loadNewsTab(tabId: Int): TaggedValue<List<StringPair>> {
        return withContext(Dispatchers.IO) {
            // With no current provider there is nothing to query, so this returns failure code 1
            // without any network call.
            val cur = NewsManager.instance.current ?: return@withContext TaggedValue(1,
                ByteStringDecoder.decode(byteArrayOf(), 82))
            // Any Throwable from the request or from await is printed and turned into null, which
            // leads to a failure result below.
            val entity: HttpResponse<List<NewsCate>>? = try {
                service.fetchTabs(cur.name, cur.url, cur.token, cur.region, cur.scope).await()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            if (entity == null) return@withContext TaggedValue(1,
                ByteStringDecoder.decode(byteArrayOf(), 64))
            val result = entity.data
            if (result.isNullOrEmpty()) return@withContext TaggedValue(1,
                ByteStringDecoder.decode(byteArrayOf(), 23))
            // Only available categories are kept, each as a pair of name and c; for example, three
            // categories with one unavailable yield two pairs.
            TaggedValue(0,
                StringDecoder.decode(byteArrayOf(), 184),
                result.filter { it.available }.map { StringPair(it.name, it.c) })
        }
    }

    override suspend fun loadNews(
        pageType: StringPair, tabId: Int,
    ): TaggedValue<List<MediaPayload>> {
        return withContext(Dispatchers.IO) {
            // The same current-provider fields are read as in loadNewsTab, while pageType.value
            // picks which list to fetch.
            val cur = NewsManager.instance.current
                ?: return@withContext TaggedValue(1,
                    ByteStringDecoder.decode(byteArrayOf(), 26))
            val entity: HttpResponseWarp<List<News>>? = try {
                service.fetchNews(cur.name,
                    cur.url,
                    pageType.value,
                    cur.token,
                    cur.region,
                    cur.scope).await()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // pageType is passed on so that each payload records the page it came from as its
            // owner.
            toLoadResult(pageType, entity)
        }
    }

    override suspend fun loadSingleNews(id: Int): TaggedValue<List<MediaPayload>> {
        return withContext(Dispatchers.IO) {
            val cur = NewsManager.instance.current
                ?: return@withContext TaggedValue(1,
                    StringDecoder.decode(byteArrayOf(), 175))
            // Single news is only served for one specific app id
            if (StringDecoder.decode(byteArrayOf(), 236) != cur.appId
            ) return@withContext TaggedValue(1,
                StringDecoder.decode(byteArrayOf(), 95))
            val entity: HttpResponseWarp<List<News>>? = try {
                service.fetchSingleNews(cur.name, cur.url, cur.token, cur.region, cur.scope).await()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // Single news has no page, so the payloads get a null owner.
            toLoadResult(null, entity)
        }
    }

    override suspend fun loadNewsDetail(newsItem: StringPair): List<MediaPayload>? {
        // Readiness is read once, then both logged and used for the branch.
        val ready = NewsManager.instance.ready
        TaggedLogger.log(FragmentTag.instance, StringDecoder.decode(byteArrayOf(), 182),
            StringDecoder.decode(byteArrayOf(), 205) + ready)
        if (ready) {
            return withContext(Dispatchers.IO) {
                null
            }
        }
        return null
    }

    override suspend fun cacheNews(newsItem: StringPair, news: List<MediaPayload>?): Boolean {
        val ready = NewsManager.instance.ready
        TaggedLogger.log(FragmentTag.instance, StringDecoder.decode(byteArrayOf(), 12),
            ByteStringDecoder.decode(byteArrayOf(), 177) + ready +
                    ByteStringDecoder.decode(byteArrayOf(), 195) + (news?.size ?: 0))
        // Returns false right away, without switching dispatchers, when the registry is not ready
        // or there is no list.
        if (!ready || news == null) {
            return false
        }
        return withContext(Dispatchers.IO) {
            false
        }
    }

    // Cache file for the given key inside the app's cache sub directory
    fun getCacheFile(key: String): File {
        // FileCacheUtils maps the key to a file name, so the same key always resolves to the same
        // path; the File is only a path, and nothing is created on disk.
        val fileName = FileCacheUtils.instance.toFileName(key)
        val context = AppHolder.instance.context
        val dir = FileCacheUtils.instance.getCacheDir(context)
        return File(File(dir, ByteStringDecoder.decode(byteArrayOf(), 167)), fileName)
    }

    /**
     * Shared by loadNews and loadSingleNews, this turns a response into code 1 when the response
     * is null or its list is missing or empty, and into code 0 with mapped payloads otherwise.
     */
    private fun toLoadResult(
        pageType: StringPair?, entity: HttpResponseWarp<List<News>>?,
    ): TaggedValue<List<MediaPayload>> {
        if (entity == null) {
            return TaggedValue<List<MediaPayload>>(1,
                StringDecoder.decode(byteArrayOf(), 167))
        }
        // The article list sits two levels deep, inside the wrapper's data and then that data's
        // data.
        val news = entity.data?.data
        if (news.isNullOrEmpty()) {
            return TaggedValue(1, StringDecoder.decode(byteArrayOf(), 160))
        }
        return TaggedValue(0,
            StringDecoder.decode(byteArrayOf(), 184),
            news.map { item ->
                MediaPayload().also {
                    it.label = item.title
                    // targetUrl stays blank, while the article link is kept in extra.
                    it.targetUrl = ""
                    it.summary = item.from
                    it.author = item.timestamp
                    it.tags = item.imageUrls
                    it.extra = item.url
                    it.description =
                        ByteStringDecoder.decode(byteArrayOf(), 17)
                    // The binder holds this payload so that a later click can build the detail
                    // intent for it.
                    it.tracker = NewsItemBinder(it)
                    it.owner = pageType
                    // A payload with two image URLs gets type 1, and one with null or no tags gets
                    // type 0.
                    it.type = if ((it.tags?.size ?: 0) > 0) 1 else 0
                }
            }
        )
    }
}
