/*
 * Base loading stage for one ad slot: it holds the request context and the slot, and reports
 * events under the slot's name. Status changes go to notifyStatus. setAdItem stores the adapter
 * that will be shown. When that adapter is non-null, setAdItem stops the timer and copies the ad's
 * platform and ecpm into the shared context. On timeout it logs the elapsed time and reports
 * ERROR. release stops the timer and destroys the adapter.
 */
package app.ad.loader.state

import ad.request.loader.impl.DefaultTag
import ad.status.AdItem
import ad.status.AdRequest
import app.image.log.LogHelper
import ad.event.log.NativeAdAdapter
import ad.config.helper.AdHelper
import ad.display.base.AdEventReporter
import app.strings.cipher.StringCipher
import app.codec.builder.helper.ByteDecoderHelper as StringConcat
import support.strings.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告加载状态基类
 * @property context 广告请求上下文
 * @property slot 广告实例
 * @property adapter NativeAdAdapter?
 * @constructor
 */
abstract class AbstractAdLoader(
    open val context: AdRequest,
    /**
     * 广告实例
     */
    override val slot: AdItem
) : AdEventReporter(slot.name), AdLoadListener {
    // 实际显示的adapter
    var adapter: NativeAdAdapter? = null

    override fun onStatusChanged(status: AdStatus, message: String) {
        notifyStatus(status, message)
    }

    open fun release() {
        removeTimer()
        adapter?.destroy()
    }

    /**
     * A null adapter only clears the stored one; the timer keeps running and the context is left
     * unchanged.
     */
    override fun setAdItem(adapter: NativeAdAdapter?) {
        LogHelper.d(DefaultTag.AD, StringCipher.decrypt(byteArrayOf(), 74), StringCipher.decrypt(byteArrayOf(), 43) + adapter?.id)
        this.adapter = adapter
        if (adapter != null) { // 设置adapter后移除Timer, 并同步广告来源、ecpm及附加参数
            removeTimer()
            val ad = adapter.adParam
            ad?.let { ad ->
                context.source = AdHelper.toAdSource(ad.platformName)
                context.level = ad.ecpm
                // Every request param is written onto the ad as extra info; null params skip this
                // step.
                context.params?.forEach {
                    ad.setExtraInfo(it.key, it.value)
                }
            }
        }
    }

    override fun onTimeout() {
        super.onTimeout()
        val message = StringDecoder.decode(byteArrayOf(), 97)
        // Logs the elapsed time before ERROR is reported, after the base timeout handling has run.
        LogHelper.d(DefaultTag.AD, logTag, StringConcat.appendDecrypted(byteArrayOf(), 69, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 96)).append(elapsedTime())))
        notifyStatus(AdStatus.ERROR, message)
    }
}
