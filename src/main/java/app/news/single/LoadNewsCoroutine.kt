/*
 * Loads one page of news into a FeedSource, using the cache held by NewsCacheManager when its key
 * and tab match and asking NewsLoadManager otherwise. A refresh posts the result to results and a
 * page-down posts it to updates. requestCount advances only on an isZero result. The ad-loader
 * calls before and after the load run only while ProviderRegistry is not loaded.
 */
package app.news.single

import app.media.model.TaggedValue
import ad.request.loader.impl.FeedAdLoader
import app.core.common.module.fragment.FragmentTag
import app.core.common.module.fragment.ProviderRegistry
import app.payload.parcel.StringPair
import app.news.manager.NewsCacheManager
import app.news.manager.NewsLoadManager
import app.util.text.codec.bytes.ByteStringDecoder
import o000OO0O.oOOoOOOo.oOo00OoO_2

internal suspend fun loadNewsCoroutine(refresh: Boolean, viewModel: FeedSource, channel: StringPair?) {
    // 加载新闻前预加载
    if (!ProviderRegistry.getInstance().loaded){
        if (FeedAdLoader.getInstance().indexOf(ByteStringDecoder.decode(byteArrayOf(), 233)) < 2) {
            FeedAdLoader.getInstance().isAdReady(oOo00OoO_2.oOOooOo0(byteArrayOf(), 64))
        }
    }

    // A refresh always restarts at page 1; otherwise the page follows requestCount, so a count of
    // 3 gives page 4.
    val page = if (refresh) 1 else viewModel.requestCount.get() + 1

    // 上次加载的键与当前频道都一致时才可使用缓存
    val newsResource = if (NewsCacheManager.getInstance().lastLoadKey == NewsLoadManager.getInstance().currentKey() && channel?.value == NewsCacheManager.getInstance().cachedTabId) {
        // 使用缓存数据
        val cachedNews = NewsCacheManager.getInstance().cachedNews
        // A null or empty cache falls through to a normal load of the same page.
        if (cachedNews != null && cachedNews.isNotEmpty()) {
            FragmentTag.instance.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 191), oOo00OoO_2.oOOooOo0(byteArrayOf(), 138))
            
            // 清除缓存
            NewsCacheManager.getInstance().cachedTabId = null
            // Clearing both fields makes the cache single-use, so a later call with the same key
            // loads fresh data.
            NewsCacheManager.getInstance().cachedNews = null
            
            TaggedValue(0, oOo00OoO_2.oOOooOo0(byteArrayOf(), 184), cachedNews)
        } else {
            NewsLoadManager.getInstance().loadNews(channel, page)
        }
    } else {
        NewsLoadManager.getInstance().loadNews(channel, page)
    }

    // Only an isZero result stores page as the new count; any other result leaves it, so the next
    // page-down asks for the same page again.
    if (newsResource.isZero()) {
        viewModel.requestCount.set(page)
    }

    if (refresh) {
        viewModel.results.post(newsResource)
        // The follow-up fetch runs only for a refresh whose result is not isZero.
        if (!newsResource.isZero()) {
            FeedSource.fetchResults(viewModel, channel)
        }
    } else {
        viewModel.updates.post(newsResource)
    }
    
    // 加载新闻后继续预加载
    if (!ProviderRegistry.getInstance().loaded){
        if (FeedAdLoader.getInstance().indexOf(oOo00OoO_2.oOOooOo0(byteArrayOf(), 170)) < 4) {
            FeedAdLoader.getInstance().isAdReady(ByteStringDecoder.decode(byteArrayOf(), 13))
        }
    }
}
