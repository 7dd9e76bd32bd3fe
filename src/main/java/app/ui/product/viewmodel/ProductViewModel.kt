/*
 * Holds the product screen's state as emitters for the level config, step count, range list and
 * result, and saves the level config as JSON. createDefaultLevel builds a fresh three-range
 * config, used on errors, missing data and a new day. refresh chooses between that default and the
 * current level value and passes it to saveConfig. saveConfig writes the config through the local
 * store and shows a success or failure message from getToaster.
 */
package app.ui.product.viewmodel

import app.splash.anim.DateUtils
import app.ui.product.strings.StringTable
import lottery.ad.ui.config.RefreshConfig
import support.strings.StringDecoder
import support.live.Emitter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import app.common.text.LookupStrings
import com.mc.cpyr.lib_common.base.BaseViewModel
import app.base.log.LogFactory
import app.base.log.LogFactory.HomeTracker
import app.base.common.core.model.result.SaveResult
import app.data.repository.local.kv.store.cache.CacheStore as LocalStore
import app.base.di.AppComponentHolder
import app.bootstrap.WeightedPicker
import kotlin.ranges.IntRange

class ProductViewModel(

) : BaseViewModel() {
    val levelData = Emitter<RefreshConfig>()                       //level级别
    val stepData = Emitter<Int>()                                  //多少步数
    val rangeListData = Emitter<MutableList<RefreshConfig.RefreshItem>>()   //区间进度
    val resultData = Emitter<WeightedPicker.WeightedItem<IntRange>>()   //产出结果
    /**
     * Built on the first getCache call, which also triggers StringTable's companion initializer
     * once.
     */
    private val INSTANCE_CACHE: StringTable by lazy { StringTable() }

    fun getCache(): StringTable = INSTANCE_CACHE

    // ==================== Level 配置逻辑 ====================

    /**
     * 创建默认 Level 配置
     * 包含3个区间
     */
    fun createDefaultLevel(): RefreshConfig {
        val rangeList = mutableListOf(
            RefreshConfig.RefreshItem(1, 0, 5, false),
            RefreshConfig.RefreshItem(5, 0, 10, false),
            RefreshConfig.RefreshItem(10, 0, 15, false)
        )

        // The counters and timestamp start at zero and totalPackets is 15, alongside the three
        // default ranges above.
        return RefreshConfig(
            isFirst = false,
            productCode = 0,
            retryCount = 0,
            timestamp = 0L,
            refreshItems = rangeList,
            totalPackets = 15
        )
    }

    // ==================== 保存配置逻辑 ====================

    /**
     * 将结果保存到本地存储中
     */
    fun saveConfig(result: RefreshConfig?) {
        // A null config is ignored, so nothing is saved and no message is shown.
        result?.let {
            val levelData = AppComponentHolder.baseAppComponent.gson.toJson(
                result
            )
            // 确保本地缓存已创建
            getCache()
            //指定结果保存到本地
            val disposable = LocalStore.Companion.getInstance().put(
                LookupStrings.decode(byteArrayOf(), 213),
                levelData
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<SaveResult> { result ->
                        getToaster().info(StringDecoder.decode(byteArrayOf(), 248))
                        },
                    Consumer<Throwable> { throwable ->
                        getToaster().error(LookupStrings.decode(byteArrayOf(), 204) + throwable.message)
                    })
            // Adds the subscription to the base view model's disposables, so it is kept with that
            // owner rather than dropped unreferenced.
            addDisposable(disposable)
        }
    }

    fun getToaster(): HomeTracker = LogFactory.getLogger(LookupStrings.decode(byteArrayOf(), 235))

    // ==================== 刷新逻辑 ====================

    /**
     * 刷新切换逻辑
     */
    fun refresh() {
        // levelData.value is null until a config has been posted, so the timestamp passed here is
        // null at that point.
        val isDifferentDay = DateUtils.isDifferentDay(levelData.value?.timestamp)
        //第二天，都重置
        if (isDifferentDay) {
            //增加默认配置
            saveConfig(createDefaultLevel())
        } else {
            // On the same day the current value is saved as it is; if that value is null,
            // saveConfig does nothing.
            saveConfig(levelData.value)
        }
    }
}
