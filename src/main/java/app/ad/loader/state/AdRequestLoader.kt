/*
 * Loads an ad for one slot by queuing itself with the shared AdLoadManager, then reports the
 * outcome through a BindCallback. startLoad reports LOAD_START, joins the manager queue and asks
 * the manager to load the next entry. For a final result, a missing adapter is taken from AdPool.
 * The callback then gets LOAD_SUCCESS or ERROR, while other statuses pass straight through. Every
 * adapter it takes is locked with lock status 1. release takes the loader out of the manager and
 * group queues and hands the ad params to AdManager.
 */
package app.ad.loader.state

import ad.request.loader.impl.DefaultTag
import ad.status.AdItem
import ad.status.AdRequest
import app.image.log.LogHelper
import app.media.model.BindCallback
import ad.event.log.NativeAdAdapter
import ad.readycache.AdPool
import app.ad.loader.session.AdLoadManager
import lib.core.ads.manager.AdManager
import app.sdk.core.RefreshListener as AdRecycler
import app.strings.cipher.StringCipher
import app.codec.builder.helper.ByteDecoderHelper as StringConcat
import support.strings.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告请求加载状态，通过回调向外部通知加载状态
 * @property callback 状态回调
 * @property slotContext 广告请求上下文
 * @property adSlot 广告实例
 * @property priority Int
 * @property timeout Int
 * @property tag String
 * @constructor
 */
class AdRequestLoader(val slotContext: AdRequest,
                      val adSlot: AdItem,
                      val callback: BindCallback<AdStatus, String>)
                      : AbstractAdLoader(slotContext, adSlot) {
    /**
     * Priority and timeout are read from slotContext on each access, so they follow later changes
     * to the request.
     */
    override val priority: Int
        get() = slotContext.priority

    override val timeout: Int
        get() = slotContext.timeout

    override val context: AdRequest
        get() = slotContext

    override val slot: AdItem
        get() = adSlot

    /** The position whose pooled ads this loader may take. */
    val cacheKey: AdItem
        get() = adSlot

    /**
     * After the base handling, the adapter's ad params are locked with status 1; a null adapter
     * skips this.
     */
    override fun setAdItem(adapter: NativeAdAdapter?) {
        super.setAdItem(adapter)
        adapter?.adParam?.setLockStatus(1)
    }

    val tag = "${StringCipher.decrypt(byteArrayOf(), 249)}${adSlot.name}]"
    override fun startLoad() {
        // The start time comes from the request's timestamp, not from the moment startLoad is
        // called.
        setStartTime(context.timestamp)
        val manager = AdLoadManager.getInstance()
        onStatusChanged(AdStatus.LOAD_START)
        // The loader is added before loadNext so that the manager can pick it up from the queue.
        manager.queue.loaders.add(this)
        manager.loadNext()
    }

    override fun onLoadResult(status: AdStatus, message: String) {
        LogHelper.d(DefaultTag.AD, tag, StringCipher.decrypt(byteArrayOf(), 221) + status + StringDecoder.decode(byteArrayOf(), 75) + message)
        // 仅在[LOAD_SUCCESS]和[LOAD_FAILED]的时候, 从缓存同步adapter, 回调外部
        if (status === AdStatus.LOAD_SUCCESS || status === AdStatus.LOAD_FAILED) {
            var msg = ""
            // ret starts true only if an adapter was already set.
            var ret = adapter != null
            if (adapter == null) {
                // Fallback to a pooled ad for this slot, set and locked the same way the override
                // does.
                val cached = AdPool.getInstance().acquireAd(adSlot)
                cached?.let {
                    super.setAdItem(it)
                    it.adParam?.setLockStatus(1)
                    ret = true
                } ?: let {
                    // The pool is empty. LOAD_SUCCESS then gets a message naming the slot, while
                    // LOAD_FAILED keeps an empty one. Example: LOAD_SUCCESS with no adapter and an
                    // empty pool gives ret false, so the callback gets ERROR with that message.
                    if (status !== AdStatus.LOAD_FAILED) {
                        msg = StringConcat.appendDecrypted(byteArrayOf(), 230, StringBuilder().append(StringCipher.decrypt(byteArrayOf(), 183)).append(adSlot.name))
                    }
                }
            }
            LogHelper.d(DefaultTag.AD, tag, StringDecoder.decode(byteArrayOf(), 22) + ret + StringDecoder.decode(byteArrayOf(), 112) + msg)
            // For final statuses the incoming message is not forwarded, and msg stays empty when
            // an ad was found.
            if (ret) {
                callback.onResult(AdStatus.LOAD_SUCCESS, msg)
            } else { // 缓存为空, 当失败处理
                callback.onResult(AdStatus.ERROR, msg)
            }
        } else {
            callback.onResult(status, message)
        }
    }

    override fun release() {
        super.release()
        removeTimer()
        val manager = AdLoadManager.getInstance()
        // The loader leaves both the manager queue and its group's queue, if findGroup returns a
        // group.
        manager.queue.loaders.remove(this)
        val group = manager.findGroup(this)
        if (group != null) {
            group.queue.loaders.remove(this)
        }
        adapter?.let {
            // 释放adapter持有的广告参数
            AdRecycler.getInstance()
            val slot = it.adParam
            // The ad params are released through AdManager after super.release has handled the
            // timer and the adapter.
            slot?.let {
                AdManager.getInstance().releaseAd(it)
            }
        }
    }

}
