/*
 * Serves tab data for a multi-tab news screen. loadTab reuses NewsCacheManager's cached tab news
 * or fetches through NewsLoadManager, then posts the result to tabResults. getTab looks tabs up
 * through ProviderRegistry.
 */
package app.news.multi.tabs

import androidx.lifecycle.MutableLiveData
import app.news.manager.NewsCacheManager
import app.news.manager.NewsLoadManager
import app.news.source.NewsRepository
import app.payload.parcel.SdkLifecycleCallbacks
import app.payload.parcel.StringPair
import app.core.common.module.fragment.ProviderRegistry as NewsManager
import app.media.model.TaggedValue
import app.ui.base2.ApiViewModel
import support.strings.StringDecoder
import o000OO0O.oOOoOOOo.oOo00OoO_2

/**
 * 新闻多标签 ViewModel
 */
class NewsMultiViewModel(val repository: NewsRepository) : ApiViewModel() {

    /** Tab 加载结果 */
    val tabResults = MutableLiveData<TaggedValue<List<StringPair>>>()

    private companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 63)
        }
    }

    /** 获取指定键对应的 Tab */
    fun getTab(key: String): SdkLifecycleCallbacks? {
        return NewsManager.getInstance().findTab(key)
    }

    /** 从缓存或直接加载指定 Tab */
    fun loadTab(index: Int) {
        launch {
            val cacheManager = NewsCacheManager.getInstance()
            // The cache is trusted only when its last load key matches NewsLoadManager's current
            // category, so a category switch forces a fetch.
            val isSameCategory = cacheManager.lastLoadKey == NewsLoadManager.getInstance().currentCategory
            // 同一分类下的第 0 个 Tab 先尝试使用缓存
            val result: TaggedValue<List<StringPair>>
            if (isSameCategory && index == 0) {
                val cached = cacheManager.cachedTabNews
                // A null or empty cache falls through to fetchTab, so the cached path never posts
                // an empty list. A cached result is wrapped with 0 as its first value.
                if (cached != null && cached.isNotEmpty()) {
                    result = TaggedValue(0, oOo00OoO_2.oOOooOo0(byteArrayOf(), 184), cached)
                } else {
                    // 缓存为空时直接加载
                    result = NewsLoadManager.getInstance().cacheManager.fetchTab(index)
                }
            } else {
                // 直接加载
                result = NewsLoadManager.getInstance().cacheManager.fetchTab(index)
            }
            tabResults.postValue(result)
        }
    }
}
