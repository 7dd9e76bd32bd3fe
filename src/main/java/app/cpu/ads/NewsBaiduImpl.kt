/*
 * Supplies news feed items from the Baidu CPU native SDK behind the NewsRepository interface, with
 * one shared instance built lazily. loadNews moves to the IO dispatcher and checks that the
 * registry's current config carries a non-empty app ID. It then configures and starts an SDK
 * request and suspends until the FeedAdListener, which wraps the continuation, resumes it with a
 * result. Lists passed to cacheNews are kept per channel value under weak references and read back
 * by loadNewsDetail, and both act only while the registry reports ready. loadNewsTab returns fixed
 * channel lists for types 0 and 2.
 */
package app.cpu.ads

import app.ad.callback.NativeCpuFeed.FeedAdListener
import app.news.source.NewsRepository
import app.core.common.module.fragment.ProviderRegistry
import app.payload.parcel.MediaPayload
import app.payload.parcel.StringPair
import app.media.model.TaggedValue
import app.file.util.AppHolder
import app.file.util.PrefsStore
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import app.util.text.codec.bytes.ByteStringDecoder
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import app.cpu.ads.ContinuationCallback as PopupScenesPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import core.settings.FontSettings
import support.strings.StringDecoder

/**
 * 百度信息流广告实现
 * 使用百度CPU SDK实现新闻数据获取
 */
class NewsBaiduImpl : NewsRepository {
    companion object {
        /**
         * The object is constructed on the first read of factory.value, and Kotlin's default lazy
         * mode synchronizes that first build, so concurrent first readers get the same object.
         */
        val factory: Lazy<NewsBaiduImpl> = lazy { NewsBaiduImpl() }

        // The one instance, as the load manager reaches it
        val instance: NewsBaiduImpl
            get() = factory.value

        // 默认渠道信息
        val sourceInfo = StringPair(ByteStringDecoder.decode(byteArrayOf(), 79), ByteStringDecoder.decode(byteArrayOf(), 172))

        // 新闻缓存，key为channelId
        val cache = HashMap<String, WeakReference<List<MediaPayload>>>()

        init {
            // 解码结果未使用
            StringDecoder.decode(byteArrayOf(), 134)
        }
    }

    /**
     * 初始化设置：开启百度SDK读取设备ID和应用列表的权限
     */
    init {
        // These SDK switches are set in the constructor, so they are already in place before
        // loadNews, an instance method, builds any NativeCPUManager.
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * 获取指定渠道的缓存新闻
     * @param channel 新闻渠道信息
     * @return 缓存的新闻列表，如果没有则返回null
     */
    override suspend fun loadNewsDetail(channel: StringPair): List<MediaPayload>? {
        // Reads return null while the registry is not ready, even if a list was stored earlier. A
        // weak reference whose list has been collected also yields null, so callers must be ready
        // to load again.
        if (ProviderRegistry.factory().ready) {
            return cache[channel.value]?.get()
        }
        return null
    }

    /**
     * 加载默认渠道的新闻
     * @param count 请求页码（传给 NativeCPUManager.loadAd）
     * @return 新闻列表和状态信息
     */
    override suspend fun loadSingleNews(count: Int): TaggedValue<List<MediaPayload>> =
        loadNews(sourceInfo, count)

    /**
     * 加载指定渠道的新闻
     * @param channel 新闻渠道信息
     * @param count 请求页码（传给 NativeCPUManager.loadAd）
     * @return 新闻列表和状态信息
     */
    override suspend fun loadNews(channel: StringPair, count: Int): TaggedValue<List<MediaPayload>> {
        // Everything below runs on the IO dispatcher, including the SDK setup and the suspension,
        // and the caller gets its value only after the listener resumes the continuation.
        return withContext(Dispatchers.IO) {
            val config = ProviderRegistry.factory().current
            // The checks run in order: a missing config, then a missing appIdInfo, then a null or
            // empty app ID. Each failure yields status 1 with its own message, and no request is
            // made.
            val ret: TaggedValue<List<MediaPayload>>? =
                if (config == null) {
                    TaggedValue(
                        1,
                        ByteStringDecoder.decode(byteArrayOf(), 100),
                    )
                } else if (config.appIdInfo == null) {
                    TaggedValue(1, ByteStringDecoder.decode(byteArrayOf(), 235))
                } else if (config.appIdInfo!!.getAppId().isNullOrEmpty()) {
                    TaggedValue(1, ByteStringDecoder.decode(byteArrayOf(), 251))
                } else {
                    // The earlier branches exclude a null appIdInfo and a null or empty ID, and
                    // both non-null assertions here rely on that.
                    val appId = config.appIdInfo!!.getAppId()!!
                    // 挂起直到广告回调返回结果
                    suspendCoroutine<TaggedValue<List<MediaPayload>>?> { cont->
                        val r = PopupScenesPresenter(cont)
                            // The listener gets the channel and the continuation wrapper, so it is
                            // the piece that resumes this suspension. suspendCoroutine has no
                            // timeout of its own, so this call returns only once the listener
                            // resumes it.
                            val listener = FeedAdListener(channel, r)
                            val mNativeCpuManager = NativeCPUManager(AppHolder.context, appId, listener)
                            val cpuAdRequestBuilder = CPUAdRequest.Builder()
                            cpuAdRequestBuilder.setDownloadAppConfirmPolicy(1)
                            // A stored custom user ID is reused as is. When it is absent or empty,
                            // a new one is derived from a random UUID and written to PrefsStore.
                            val customUserId = PrefsStore.get(ByteStringDecoder.decode(byteArrayOf(), 3))
                            val userId =
                                if (customUserId.isNullOrEmpty()) {
                                    // substring(0, 16) keeps the first 16 characters of the UUID
                                    // text left after the replacement.
                                    UUID.randomUUID().toString().replace(ByteStringDecoder.decode(byteArrayOf(), 35), "")
                                        .substring(0, 16)
                                        .also { PrefsStore.put(StringDecoder.decode(byteArrayOf(), 86), it) }
                                } else {
                                    customUserId
                                }
                            cpuAdRequestBuilder.setCustomUserId(userId)
                            val availableFactory = FontSettings.current()
                            // Font levels 0, 1 and 2 map to regular, large and extra large
                            // landing-page text. Any other level, such as 3 or -1, falls back to
                            // regular.
                            cpuAdRequestBuilder.setLpFontSize(
                                when (availableFactory.level()) {
                                    0 -> CpuLpFontSize.REGULAR
                                    1 -> CpuLpFontSize.LARGE
                                    2 -> CpuLpFontSize.EXTRA_LARGE
                                    else -> CpuLpFontSize.REGULAR
                                },
                            )
                            mNativeCpuManager.setRequestParameter(cpuAdRequestBuilder.build())
                            // The SDK request is given a timeout of 10000 ms.
                            mNativeCpuManager.setRequestTimeoutMillis(10000)
                            // A channel value that parses as an Int becomes the placement ID, so
                            // "1080" gives 1080. A value that does not parse, such as "news" or a
                            // number outside the Int range, gives null, and 1022 is used instead.
                            // count is passed as the first loadAd argument.
                            val adPlaceId = channel.value.toIntOrNull()
                            mNativeCpuManager.loadAd(count, adPlaceId ?: 1022, true)
                    }
                }
            // The continuation may be resumed with null. This turns that null into status 1 with a
            // fallback message, so callers always receive a non-null TaggedValue.
            return@withContext ret
                ?: TaggedValue(
                    1,
                    ByteStringDecoder.decode(byteArrayOf(), 222),
                )
        }
    }

    /**
     * 获取百度广告支持的渠道列表
     * @param type 渠道类型（0 或 2 时返回对应频道，其余为空列表）
     * @return 渠道列表
     */
    override suspend fun loadNewsTab(type: Int): TaggedValue<List<StringPair>> {
        val channelList = ArrayList<StringPair>()

        // Type 0 yields twelve pairs and type 2 yields eight. Any other type leaves the list
        // empty.
        when (type) {
            0 -> {
                channelList.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 166), StringDecoder.decode(byteArrayOf(), 197)))
                channelList.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 120), StringDecoder.decode(byteArrayOf(), 137)))
                channelList.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 71), ByteStringDecoder.decode(byteArrayOf(), 159)))
                channelList.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 231), StringDecoder.decode(byteArrayOf(), 121)))
                channelList.add(StringPair(StringDecoder.decode(byteArrayOf(), 247), StringDecoder.decode(byteArrayOf(), 218)))
                channelList.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 75), ByteStringDecoder.decode(byteArrayOf(), 198)))
                channelList.add(StringPair(StringDecoder.decode(byteArrayOf(), 245), StringDecoder.decode(byteArrayOf(), 182)))
                channelList.add(StringPair(StringDecoder.decode(byteArrayOf(), 14), StringDecoder.decode(byteArrayOf(), 75)))
                channelList.add(StringPair(StringDecoder.decode(byteArrayOf(), 181), ByteStringDecoder.decode(byteArrayOf(), 39)))
                channelList.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 19), StringDecoder.decode(byteArrayOf(), 114)))
                channelList.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 243), ByteStringDecoder.decode(byteArrayOf(), 111)))
                channelList.add(StringPair(StringDecoder.decode(byteArrayOf(), 127), ByteStringDecoder.decode(byteArrayOf(), 65)))
        }
            2 -> {
                channelList.add(StringPair(StringDecoder.decode(byteArrayOf(), 210), StringDecoder.decode(byteArrayOf(), 78)))
                channelList.add(StringPair(StringDecoder.decode(byteArrayOf(), 158), StringDecoder.decode(byteArrayOf(), 159)))
                channelList.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 76), ByteStringDecoder.decode(byteArrayOf(), 68)))
                channelList.add(StringPair(StringDecoder.decode(byteArrayOf(), 170), StringDecoder.decode(byteArrayOf(), 255)))
                channelList.add(StringPair(StringDecoder.decode(byteArrayOf(), 0), ByteStringDecoder.decode(byteArrayOf(), 64)))
                channelList.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 165), StringDecoder.decode(byteArrayOf(), 40)))
                channelList.add(StringPair(ByteStringDecoder.decode(byteArrayOf(), 222), StringDecoder.decode(byteArrayOf(), 152)))
                channelList.add(StringPair(StringDecoder.decode(byteArrayOf(), 55), ByteStringDecoder.decode(byteArrayOf(), 113)))
        }
        }

        // Status 0 is returned for every type, including the types that get an empty list.
        return TaggedValue(0, StringDecoder.decode(byteArrayOf(), 184), channelList)
    }

    /**
     * 缓存新闻
     * @param channel 新闻渠道信息
     * @param news 新闻列表
     * @return 是否成功缓存
     */
    override suspend fun cacheNews(channel: StringPair, news: List<MediaPayload>?): Boolean {
        // Storing requires a ready registry and a non-null list. The key is channel.value, so a
        // later call with the same value replaces the earlier entry.
        if (ProviderRegistry.factory().ready && news != null) {
            // Only a weak reference is kept, so the entry survives only while other code still
            // holds the list.
            cache[channel.value] = WeakReference(news)
            return true
        }
        return false
    }
}
