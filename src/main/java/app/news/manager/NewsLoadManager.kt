/*
 * Keeps one lazily built manager that picks a news repository from the active provider's category
 * and loads news through it. loadNews gets the repository from getCacheManager, loads fused or
 * single-source news, and on page 1 also caches and logs. The category and repository are looked
 * up again on each call, so a provider change shows on the next call.
 */
package app.news.manager

import app.cpu.ads.NewsBaiduImpl
import app.cpu.ads.NewsRepositoryImpl
import app.media.model.TaggedValue
import app.news.source.NewsRepository
import app.payload.LogTag
import app.core.common.module.fragment.ProviderRegistry
import app.payload.parcel.MediaPayload
import app.payload.parcel.StringPair
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

/**
 * 新闻加载管理器
 *
 * 职责：
 * 1. 根据当前渠道选择缓存管理器并加载新闻
 * 2. 首页数据加载后写入缓存
 *
 * 使用方式：
 * ```kotlin
 * val loadManager = NewsLoadManager.getInstance()
 * val result = loadManager.loadNews(pair, page)
 * ```
 */
class NewsLoadManager private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so only one manager is built even if first calls
         * race.
         */
        private val instance: NewsLoadManager by lazy { NewsLoadManager() }

        @JvmName("manager")
        fun getInstance(): NewsLoadManager = instance

        // The manager as callers reach it through the class
        fun getCacheManager(): NewsLoadManager = instance

        /**
         * The getter is renamed because its default JVM name would clash with the companion's
         * getCacheManager().
         */
        @get:JvmName("cacheManagerOf")
        val cacheManager: NewsLoadManager
            get() = instance
    }

    // Property forms and the tab source, as the news view models call them
    @get:JvmName("cacheManagerProperty")
    val cacheManager: NewsRepository
        get() = getCacheManager()

    /**
     * Renamed so the getter does not clash with getCurrentCategory() on the JVM.
     */
    @get:JvmName("currentCategoryProperty")
    val currentCategory: String
        get() = getCurrentCategory()

    fun getTabRepository(): NewsRepository = getCacheManager()

    fun currentKey(): String = getCurrentCategory()

    /**
     * 获取当前类型的缓存管理器
     */
    fun getCacheManager(): NewsRepository {
        // Only this one category selects NewsBaiduImpl; any other value goes to
        // NewsRepositoryImpl.
        return if (getCurrentCategory() == ByteStringDecoder.decode(byteArrayOf(), 148)) {
            NewsBaiduImpl.instance
        } else {
            NewsRepositoryImpl.instance
        }
    }

    fun getCurrentCategory() : String{
        val provider = ProviderRegistry.NewsManager.current().getActiveProvider()
        // With no active provider a fixed fallback is returned; a provider without appId gives a
        // different fallback.
        return if (provider == null) {
            ByteStringDecoder.decode(byteArrayOf(), 106)
        } else {
            provider.appId ?: StringDecoder.decode(byteArrayOf(), 200)
        }
    }

    /**
     * 加载新闻
     * @param pair 融合新闻参数对，为空时走单源加载
     * @param page 页号（从 1 开始）
     * @return [TaggedValue] 加载结果（包含新闻列表）
     */
    suspend fun loadNews(pair: StringPair?, page: Int): TaggedValue<List<MediaPayload>> {
        val result = if (pair != null) {
            // 融合新闻模式
            getCacheManager().loadNews(pair, page)
        } else {
            // 单源模式
            getCacheManager().loadSingleNews(page)
        }
        // 缓存（仅首页）
        val setting = pair ?: StringPair(
            StringDecoder.decode(byteArrayOf(), 238),
            StringDecoder.decode(byteArrayOf(), 111)
        )
        // Only page 1 is cached, so later pages never replace the cached first page; a null pair
        // is keyed by a fixed default pair.
        if(page == 1) {
            val cacheResult = getCacheManager().cacheNews(setting, result.value)
            LogTag.NEWS.log(
                ByteStringDecoder.decode(byteArrayOf(), 248),
                ByteStringDecoder.decode(byteArrayOf(), 59) + cacheResult
            )
        }
       // The load result is returned whatever the cache write reported.
       return result
    }

}
