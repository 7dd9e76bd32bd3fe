/*
 * Drives one splash ad slot and reports each outcome as statuses through notifyStatus, logging
 * progress under a tag built from the slot name. Creating the controller starts a timeout timer.
 * Either onLoadFinished or onTimeout ends the load, and both report LOAD_FAILED then LOAD_END.
 * onLoadFinished differs in two ways: it skips LOAD_FAILED once the ad is loaded, and it cancels
 * the timer. showAd marks the ad loaded when it gets a parameter, and when the bidding helper
 * reports the slot available it records the show and adds the ad to the shared pool. Notified
 * statuses return through onLoadResult to onStatusChanged, which subclasses override.
 */
package ad.display.base

import ad.request.loader.impl.DefaultTag
import ad.status.AdItem
import ad.mediation.core.loader.logging.printLog as logMessage
import ad.config.helper.AdHelper as BiddingHelper
import ad.readycache.AdPool
import ad.event.log.NativeAdAdapter as PooledAd
import app.sdk.ad.callback.LoadMoreListener
import app.sdk.ad.callback.listener.AdRequestCallback
import app.codec.builder.helper.ByteDecoderHelper
import app.strings.cipher.StringCipher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADParam
import support.strings.StringDecoder

open class SplashAdController(
    val slot: AdItem,
    val timeoutMillis: Long = 30_000L,
) : BaseAdController(), AdRequestCallback {

    val TAG = "${StringDecoder.decode(byteArrayOf(), 127)}${slot.name}]"

    /**
     * The timer starts in init, so the timeout window counts from construction, not from the
     * loadAd call.
     */
    init {
        startTimer(timeoutMillis)
    }

    /** The load took too long: it failed. */
    override fun onTimeout() = handleLoadFailure()

    override fun onLoadResult(status: AdStatus, message: String) = onStatusChanged(status, message)

    open fun onStatusChanged(status: AdStatus, tag: String) {}

    /**
     * Only logs the request: the parameter's fields, or a fixed text when param is null, plus the
     * callback's description. It starts no load itself.
     */
    override fun loadAd(param: ADParam?, callback: LoadMoreListener?) {
        DefaultTag.instance.logMessage(
            TAG, StringDecoder.decode(byteArrayOf(), 160) +
                    (if (param == null) StringCipher.decrypt(byteArrayOf(), 87)
                    else StringCipher.decrypt(byteArrayOf(), 241) + param.positionName +
                            StringDecoder.decode(byteArrayOf(), 171) + param.type +
                            StringCipher.decrypt(byteArrayOf(), 31) + param.strategyName +
                            StringCipher.decrypt(byteArrayOf(), 176) + param.platformName +
                            StringCipher.decrypt(byteArrayOf(), 238) + param.id +
                            StringCipher.decrypt(byteArrayOf(), 14) + param.ecpm) +
                    StringDecoder.decode(byteArrayOf(), 208) + callback?.describe()
        )
    }

    open fun logLoadTime() {
        DefaultTag.instance.logMessage(
            TAG,
            ByteDecoderHelper.appendDecoded(
                byteArrayOf(), 255,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 38)).append(elapsedTime())
            )
        )
    }

    /**
     * LOAD_FAILED goes out before LOAD_END so listeners see the failure before the end of the
     * load; unlike onLoadFinished, this path leaves the timer running.
     */
    override fun handleLoadFailure() {
        DefaultTag.instance.logMessage(TAG, StringCipher.decrypt(byteArrayOf(), 173))
        notifyStatus(AdStatus.LOAD_FAILED, StringCipher.decrypt(byteArrayOf(), 160))
        notifyStatus(AdStatus.LOAD_END)
    }

    open fun logResult(callback: LoadMoreListener) {
        DefaultTag.instance.logMessage(TAG, StringCipher.decrypt(byteArrayOf(), 36) + callback.describe())
    }

    override fun onLoadFinished() {
        DefaultTag.instance.logMessage(
            TAG,
            ByteDecoderHelper.appendDecodedText(
                byteArrayOf(), 169,
                StringBuilder().append(StringCipher.decrypt(byteArrayOf(), 15)).append(elapsedTime())
            )
        )
        // A load that ended without showAd having set loaded counts as failed, so LOAD_FAILED
        // precedes LOAD_END; a loaded ad gets LOAD_END alone.
        if (!isLoaded()) {
            notifyStatus(AdStatus.LOAD_FAILED)
        }
        notifyStatus(AdStatus.LOAD_END)
        // The timer is cancelled only after both notifications, so the load's end has been
        // reported before the timeout path is switched off.
        cancelTimer()
    }

    override fun showAd(param: ADParam?) {
        DefaultTag.instance.logMessage(
            TAG,
            ByteDecoderHelper.appendDecoded(
                byteArrayOf(), 231,
                StringBuilder().append(StringCipher.decrypt(byteArrayOf(), 124)).append(status)
                    .append(StringCipher.decrypt(byteArrayOf(), 116)).append(elapsedTime())
            )
        )

        // A null param leaves loaded as it was and adds nothing to the pool.
        if (param != null) {
            loaded.set(true)
            if (BiddingHelper.isAvailable(slot)) {
                BiddingHelper.applyStatus(param, AdStatus.SHOW_SUCCESS)
                val pooledAd = PooledAd(slot, param)
                AdPool.getInstance().addAd(slot.value, pooledAd)
            }
        }
        // LOAD_SUCCESS is sent unless loaded, adShown and adReady are all true. For example,
        // loaded true and adShown false still sends it.
        if (!isLoaded() || !adShown.get() || !adReady.get()) {
            notifyStatus(AdStatus.LOAD_SUCCESS)
        }
    }
}
