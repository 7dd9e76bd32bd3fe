package app.news.single

import android.content.Context
import app.support.text.codec.impl.StringCodec
import app.media.model.TaggedValue
import app.core.common.module.fragment.ProviderRegistry
import app.payload.parcel.MediaPayload
import app.payload.parcel.SdkLifecycleCallbacks
import app.payload.parcel.StringPair
import app.ui.base2.ApiViewModel
import app.news.model.NewsCacheKey
import app.news.source.NewsRepository as FeedHost
import app.news.manager.NewsLoadManager
import app.ad.callback.RecyclerSetup
import support.live.Emitter
import support.strings.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

// 定义 FeedSource，继承 ApiViewModel，作为信息流的数据源
class FeedSource(

    val host: FeedHost // 信息流宿主对象
) : ApiViewModel() {

    // 信息流结果数据的 Emitter
    val results: Emitter<TaggedValue<List<MediaPayload>>> = Emitter()

    // 更新数据的 Emitter
    val updates: Emitter<TaggedValue<List<MediaPayload>>> = Emitter()

    // 请求计数器，原子类型
    var requestCount = AtomicInteger(0)

    // 末尾未满一页的条目数，供下次插入占位项时衔接
    var offset = 0

    // 是否为第一页，初始默认为 true，影响分页大小
    var initial = true

    // 获取分页大小，第一页取 mode，否则取 maxSize
    fun getPageSize(): Int {
        return if (initial) ProviderRegistry.NewsManager.current().mode else ProviderRegistry.NewsManager.current().maxSize
    }

    /**
     * 给列表添加占位元素
     *
     * @param context 调用上下文
     * @param reset   是否重置分页状态
     * @param list    原始数据列表
     * @return 添加占位元素后的新列表
     */
    fun addPlaceholders(context: Context, reset: Boolean, list: List<Any>): List<Any> {
        if (ProviderRegistry.NewsManager.current().loaded) {
            // 标志为真时直接返回原始列表，不添加占位符
            return list
        }
        val returnList: MutableList<Any> = list.toMutableList()
        if (reset) {
            // 是否重置，将 initial 置为 true，并且偏移量置 0
            initial = true
            offset = 0
        }
        // 计算当前偏移量对应的位置
        var index = getPageSize() - offset
        if (index < 0) {
            index = 0
        }
        // 偏移后，循环插入占位符
        while (index < returnList.size) {
            // 插入占位项
            returnList.add(
                index, NewsCacheKey(
                    StringCodec.decode(byteArrayOf(), 71),
                    RecyclerSetup.createRandomStrategy(),
                    RecyclerSetup.createDecoration()
                )
            )
            // 之后的页使用 maxSize
            initial = false
            index += getPageSize() + 1
        }
        // 记录末尾未满一页的条目数
        offset = returnList.size - (index - getPageSize())
        return returnList
    }

    /**
     * 根据给定字符串从新闻管理器中查找对应元素
     *
     * @param value 查询关键字
     * @return 找到的 SdkLifecycleCallbacks 对象
     */
    fun findItem(value: String): SdkLifecycleCallbacks? {
        return ProviderRegistry.NewsManager.current().lookup(value)
    }

    // 伴生对象，包含方法用于异步获取数据
    companion object {
        /**
         * 从 NewsLoadManager 拉取数据，数据非空时通过 results 发布。
         *
         * @param feedSource FeedSource 对象，信息流 ViewModel
         * @param pair       可选参数，为空时使用默认键值对
         */
        @JvmStatic
        suspend fun fetchResults(feedSource: FeedSource, pair: StringPair?) {
            // 如果参数为空，使用默认键值对
            val newsItem: StringPair = pair ?: StringPair(
                StringCodec.decode(byteArrayOf(), 118),
                StringCodec.decode(byteArrayOf(), 79)
            )
            // 通过 loadManager 的 cacheManager 的 fetch 方法拉取数据
            val list = NewsLoadManager.cacheManager.cacheManager.fetch(newsItem)
            if (!list.isNullOrEmpty()) {
                // 数据存在则通过信息流 results 回调给 UI 界面
                feedSource.results.emit(
                    TaggedValue(
                        0,
                        StringDecoder.decode(byteArrayOf(), 184),
                        list
                    )
                )
            }
        }
    }
}
