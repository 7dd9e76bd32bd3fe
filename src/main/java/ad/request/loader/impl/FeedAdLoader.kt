/*
 * Acts as one shared entry point for ad requests and forwards each call to the KeyResolver held in
 * its inherited value; it also implements KeyResolver itself. The convenience loaders build an
 * AdRequest, wrap an Activity or ViewGroup in a Host where needed, and funnel into resolve.
 * Availability checks go through indexOf or matches. When no resolver is held, resolve and matches
 * report AdStatus.ERROR through the callback and return null or false, while indexOf returns 0.
 */
package ad.request.loader.impl

import android.app.Activity
import android.view.ViewGroup
import app.util.text.TextCipher
import app.core.common.state.ValueHolder
import app.media.model.DialogCallback
import app.ui.host.ActivityHost
import app.ui.host.ViewGroupHost
import app.ui.host.api.Host
import app.ui.host.api.Navigator
import app.ad.nativead.model.AdStatusResult
import ad.status.AdRequest
import app.ui.render.Renderer
import ad.mediation.core.loader.logging.printLog
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import shared.lazy.core.delegate.LazyFactory
import androidx.lifecycle.LifecycleOwner
import support.strings.StringDecoder

/**
 * 广告加载器
 *
 * 将请求转发给当前持有的 [KeyResolver]，未设置时通过回调返回错误。
 */
class FeedAdLoader private constructor() : ValueHolder<KeyResolver>(), KeyResolver {


    override fun indexOf(adUnit: String): Int {
        DefaultTag.printLog(
            StringDecoder.decode(byteArrayOf(), 244),
            TextCipher.decode(byteArrayOf(), 140) + adUnit
        )
        // With no resolver held the result is 0, which isAdCached treats as not cached.
        return value?.indexOf(adUnit) ?: 0
    }

    fun loadSplashAd(
        adUnit: String,
        activity: Activity,
        appComponent: LifecycleOwner,
        callback: DialogCallback<AdStatusResult<AdRequest>>
    ): Navigator? {
        val req = AdRequest(adUnit, appComponent)
        return resolve(req, ActivityHost(activity), callback)
    }

    override fun resolve(
        request: AdRequest,
        host: Host,
        callback: DialogCallback<AdStatusResult<AdRequest>>
    ): Navigator? {
        DefaultTag.printLog(
            TextCipher.decode(byteArrayOf(), 106),
            TextCipher.decode(byteArrayOf(), 228) + request
        )

        // Reading value once into a local lets the null check smart-cast, and the delegate call
        // uses that same resolver.
        val mgr = value
        if (mgr == null) {
            callback.accept(
                AdStatusResult(
                    request,
                    AdStatus.ERROR,
                    TextCipher.decode(byteArrayOf(), 62)
                )
            )
            return null
        }


        // The resolver gets the caller's callback wrapped in AdEventDispatcher, while matches
        // passes its callback through unwrapped.
        val prx = AdEventDispatcher(callback)

        return mgr.resolve(request, host, prx)
    }

    /** The ad slot the launch asked to have ready first; the resolver loads from it once the ad SDK set it. */
    var preloadIndex = 0
        private set

    fun preload(index: Int) {
        // Only stores and logs the index; nothing here starts a load.
        preloadIndex = index
        DefaultTag.printLog(DefaultTag.tag, "preload $index")
    }

    fun isAdReady(adUnit: String): Boolean {
        // Results go to AdEventReporter.INSTANCE, so with no resolver the ERROR report reaches
        // that reporter and the caller only sees false.
        return matches(adUnit, AdEventReporter.INSTANCE)
    }


    /** 创建请求并先交给 requestCallback，再加载广告 */
    fun requestAd(
        adUnit: String,
        host: Host,
        appComponent: LifecycleOwner,
        requestCallback: DialogCallback<AdRequest>,
        callback: DialogCallback<AdStatusResult<AdRequest>>
    ): Navigator? {
        val req = AdRequest(adUnit, appComponent)

        // The request callback runs before resolve, so it sees the request before loading, and it
        // runs even when no resolver is held and the load then reports ERROR.
        requestCallback.accept(req)
        return resolve(req, host, callback)
    }

    /** 便捷方法：直接加载广告到容器 */
    fun loadIntoContainer(
        adUnit: String,
        container: ViewGroup,
        appComponent: LifecycleOwner,
        callback: DialogCallback<AdStatusResult<AdRequest>>
    ): Navigator? {
        val req = AdRequest(adUnit, appComponent)
        return resolve(req, ViewGroupHost(container), callback)
    }


    /**
     * 通过参数加载广告
     */
    fun requestAdWithParams(
        adUnit: String,
        host: Host,
        appComponent: LifecycleOwner? = null,
        renderer: Renderer? = null,
        priority: Int = 0x140,
        timeout: Int = 0,
        callback: DialogCallback<AdStatusResult<AdRequest>>
    ): Navigator? {
        val req = AdRequest(adUnit, appComponent, renderer)
        // Both fields are set before resolve, so the resolver sees them; with the defaults a
        // request gets priority 0x140 and timeout 0.
        req.priority = priority
        req.timeout = timeout
        return resolve(req, host, callback)
    }


    fun isAdCached(adUnit: String): Boolean {
        // Index 0, the fallback when no resolver is held, counts as not cached, so only positive
        // indexes return true.
        return indexOf(adUnit) > 0
    }


    /**
     * 检查广告是否可用
     * @param adUnit 广告单元 ID
     * @return 是否有可用广告
     */
    override fun matches(adUnit: String, callback: DialogCallback<AdStatusResult<AdRequest>>): Boolean {
        DefaultTag.printLog(
            TextCipher.decode(byteArrayOf(), 170),
            StringDecoder.decode(byteArrayOf(), 130) + adUnit
        )
        val mgr = value

        if (mgr == null) {
            callback.accept(
                AdStatusResult(
                    AdRequest(adUnit),
                    AdStatus.ERROR,
                    TextCipher.decode(byteArrayOf(), 153)
                )
            )
            return false
        }

        return mgr.matches(adUnit, callback)
    }

    companion object {
        /**
         * 懒加载单例
         */
        private val lazyInstance = LazyFactory.create { FeedAdLoader() }

        // 类加载时先调用一次解码，结果不使用
        init {
            TextCipher.decode(byteArrayOf(), 83)
        }

        /**
         * 获取单例实例
         */
        fun getInstance(): FeedAdLoader = lazyInstance.value
    }
}
