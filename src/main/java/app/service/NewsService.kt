package app.service

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import kotlinx.coroutines.Deferred

/**
 * The news server's calls as NewsRepositoryImpl makes them. Its address, paths and field names are hidden
 * strings, so no request mapping is written here: the service can't be created without the address.
 */
interface NewsService {

    fun fetchTabs(name: String, url: String, token: String, region: String, scope: String): Deferred<HttpResponse<List<NewsCate>>>

    fun fetchNews(name: String, url: String, channel: String, token: String, region: String, scope: String): Deferred<HttpResponseWarp<List<News>>>

    fun fetchSingleNews(name: String, url: String, token: String, region: String, scope: String): Deferred<HttpResponseWarp<List<News>>>
}
