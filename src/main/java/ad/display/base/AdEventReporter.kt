/*
 * Turns ad listener callbacks for one ad position into status updates. Each callback first logs a
 * message under logTag, which is built around adPosition, and then calls the inherited
 * updateStatus with a matching AdStatus. Show, reward and click callbacks pass only the status.
 * Timeout passes ERROR with a reason string, and close passes CLOSE with the caller's reason. Both
 * show-failure paths check hasShown before updating.
 */
package ad.display.base

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADParam

import app.codec.builder.helper.ByteDecoderHelper as BuilderStringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import ad.request.loader.impl.DefaultTag as TaggedLogger
import ad.mediation.core.loader.logging.printLog as debug
import app.sdk.ad.request.AdLoadError as AdError
import ad.sdk.callback.listener.AdEventListener

import support.strings.StringDecoder

/**
 * 把广告回调转换为广告状态并记录日志。
 *
 * [adPosition] 广告位 ID。
 */
open class AdEventReporter(
    val adPosition: String
) : BaseAdController(), AdEventListener {

    /** 日志标签。 */
    val logTag: String = ByteStringDecoder.decode(byteArrayOf(), 85) + adPosition + "]"

    /**
     * On the JVM this method is named adTag rather than getTag; it returns adPosition, which every
     * log message in this class appends after its prefix.
     */
    @JvmName("adTag")
    fun getTag(): String = adPosition

    /**
     * 广告展示成功。
     * @param param 广告参数。
     */
    override fun onAdShow(param: ADParam?) {
        // Log
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 19)).append(getTag())
        // The builder already holds the prefix and the tag, and the decoder appends its decoded
        // text to it before logging.
        TaggedLogger.debug(logTag, BuilderStringDecoder.appendDecodedTail(byteArrayOf(), 119, builder))
        // 上报状态
        updateStatus(AdStatus.SHOW_SUCCESS)
    }

    /**
     * 广告展示失败。
     * @param param 广告参数。
     * @param error 广告错误信息。
     */
    override fun onAdShowFailed(param: ADParam?, error: AdError?) {
        // Log
        TaggedLogger.debug(logTag, ByteStringDecoder.decode(byteArrayOf(), 145) + getTag() + ByteStringDecoder.decode(byteArrayOf(), 188) + error?.describe())
        // The log above always runs, so a failure is logged even when the update is skipped. A
        // null error appears as "null" through error?.describe().
        if (hasShown.get()) return
        // 上报状态
        updateStatus(AdStatus.SHOW_FAILED)
    }

    /**
     * 广告奖励。
     * @param param 广告参数。
     */
    override fun onAdReward(param: ADParam?) {
        // Log
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 190)).append(getTag())
        // This uses appendDecoded, not appendDecodedTail; close uses it as well.
        TaggedLogger.debug(logTag, BuilderStringDecoder.appendDecoded(byteArrayOf(), 17, builder))
        // 上报状态
        updateStatus(AdStatus.REWARD)
    }

    /**
     * 广告点击。
     * @param param 广告参数。
     */
    override fun onAdClick(param: ADParam?) {
        // Log
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 126)).append(getTag())
        TaggedLogger.debug(logTag, BuilderStringDecoder.appendDecodedTail(byteArrayOf(), 94, builder))
        // 上报状态
        updateStatus(AdStatus.CLICK)
    }

    /** 超时回调，按错误上报。 */
    override fun onTimeout() {
        // Log
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 48)).append(getTag())
        // ERROR is sent with a reason string, unlike the other callbacks, which pass only a
        // status.
        TaggedLogger.debug(logTag, BuilderStringDecoder.appendDecodedTail(byteArrayOf(), 60, builder))
        // 上报状态
        updateStatus(AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 26))
    }

    /**
     * 广告展示失败。
     * @param error 广告错误信息。
     */
    fun reportShowFailed(error: AdError) {
        // Log
        TaggedLogger.debug(logTag, StringDecoder.decode(byteArrayOf(), 116) + getTag() + ByteStringDecoder.decode(byteArrayOf(), 245) + error.describe())
        // This uses the same guard as onAdShowFailed, but error is non-null here, so describe() is
        // always called.
        if (hasShown.get()) return
        // 上报状态
        updateStatus(AdStatus.SHOW_FAILED)
    }

    /**
     * 广告关闭。
     * @param param 广告参数。
     */
    override fun onAdClose(param: ADParam?) {
        // Log
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 178)).append(getTag())
        // CLOSE is reported without a reason here, while close() passes its own reason.
        TaggedLogger.debug(logTag, BuilderStringDecoder.appendDecodedTail(byteArrayOf(), 105, builder))
        // 上报状态
        updateStatus(AdStatus.CLOSE)
    }

    /**
     * 关闭广告。
     * @param reason 关闭原因。
     */
    fun close(reason: String = ByteStringDecoder.decode(byteArrayOf(), 95)) {
        // Log
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 160)).append(getTag())
        // When a caller omits the reason, the default parameter value is passed with CLOSE.
        TaggedLogger.debug(logTag, BuilderStringDecoder.appendDecoded(byteArrayOf(), 53, builder))
        // 上报状态
        updateStatus(AdStatus.CLOSE, reason)
    }
}
