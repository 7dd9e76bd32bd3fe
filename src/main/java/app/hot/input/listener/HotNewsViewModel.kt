/*
 * Loads pages of hot news through the repository's ad loader on the IO dispatcher and posts each
 * result to one LiveData for refreshes and another for appended pages. Separately, insertNewsItems
 * spreads NewsCacheKey slots through an item list at gaps read from NewsManager. It keeps
 * firstPage and loadedCount between calls so the spacing carries across pages. A refresh call
 * resets that state, so append calls must follow the refresh of the same list.
 */
package app.hot.input.listener

import androidx.lifecycle.MutableLiveData
import app.ad.callback.RecyclerSetup
import app.news.model.NewsCacheKey
import com.app.apiimpl.news.repository.HotNewsRepository
import app.payload.parcel.MediaPayload
import app.payload.parcel.SdkLifecycleCallbacks
import app.core.common.module.fragment.ProviderRegistry.NewsManager
import app.media.model.TaggedValue
import app.ui.base2.ApiViewModel
import kotlinx.coroutines.withContext
import o000OO0O.oOOoOOOo.oOo00OoO_2
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

/**
 * 热点新闻 ViewModel
 * 继承 ApiViewModel，通过 launch{} 启动协程
 */
class HotNewsViewModel(val repository: HotNewsRepository) : ApiViewModel() {

    /** 刷新加载结果 */
    val refreshChannel = MutableLiveData<TaggedValue<List<MediaPayload>>>()

    /** 追加加载结果 */
    val appendChannel = MutableLiveData<TaggedValue<List<MediaPayload>>>()

    var activeTab: SdkLifecycleCallbacks? = null

    /**
     * Moves only when a request's result reports isZero(); otherwise the next append asks for the
     * same page again.
     */
    var pageIndex = AtomicInteger(0)

    // 新闻插入相关字段
    var loadedCount = 0
    /**
     * Stays true after a refresh until the first slot is placed, so getPageSize returns
     * firstPageSize for the first gap only.
     */
    var firstPage = true
    /** 首页的插入间隔 */
    private val firstPageSize: Int get() = NewsManager.getInstance().mode
    /** 非首页的插入间隔 */
    private val defaultPageSize: Int get() = NewsManager.getInstance().maxSize
    private companion object {
        init {
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 40)
        }

        init {
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 39)
        }
    }
    var searchQuery = ""
    var channelId = ""

    /** 获取当前每页大小（首页用 firstPageSize，非首页用 defaultPageSize） */
    fun getPageSize(): Int {
        return if (firstPage) firstPageSize else defaultPageSize
    }

    /** 加载热点新闻（支持刷新和追加） */
    fun loadHotNews(isRefresh: Boolean) {
        launch {
            // Example: with pageIndex at 3, an append requests page 4, while a refresh always
            // requests page 1.
            val page = if (isRefresh) 1 else pageIndex.get() + 1
            val adLoader = repository.cpuAdLoader
            // 切换调度器执行请求
            val result = withContext(Dispatchers.IO) {
                adLoader.cpuAdRequest(page, channelId)
            }
            if (result.isZero()) {
                pageIndex.set(page)
            }
            if (isRefresh) {
                refreshChannel.postValue(result)
            } else {
                appendChannel.postValue(result)
            }
        }
    }

    /** 在数据列表中按每页大小插入 NewsCacheKey 槽位 */
    fun insertNewsItems(isRefresh: Boolean, items: List<Any>): List<Any> {
        val list = items.toMutableList()

        if (isRefresh) {
            firstPage = true
            loadedCount = 0
        }

        // Items loaded after the last slot count toward the next gap. Example with firstPageSize
        // 3, defaultPageSize 5 and 10 items on refresh: a slot goes in at 3, then 9, and
        // nextInsertPos ends at 15 in a 12-entry list.
        var nextInsertPos = max(0, getPageSize() - loadedCount)

        while (nextInsertPos < list.size) {
            val slot = NewsCacheKey(
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 150),
                RecyclerSetup.createRandomStrategy(),
                RecyclerSetup.createDecoration()
            )
            list.add(nextInsertPos, slot)
            firstPage = false
            // The +1 steps past the slot just added, and since firstPage is now false every later
            // gap uses defaultPageSize.
            nextInsertPos += getPageSize() + 1
        }

        // In the example, 12 - (15 - 5) = 2 trailing items, so the next page's first slot goes
        // after 3 more items. If no slot was placed, the whole list counts.
        loadedCount = list.size - (nextInsertPos - getPageSize())

        return list
    }
}
