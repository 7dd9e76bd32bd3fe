/*
 * Wraps an ad request and its slot config as an AbstractAdLoader that is queued on AdLoadManager
 * under a 60-second timer. Status changes come back through onLoadResult, which forwards each
 * status that maps to an API status to the optional callback. At LOAD_END it fills a missing
 * adapter from AdPool, reports once and releases. Failed, ended, showing and clicked show statuses
 * release the loader before they are forwarded.
 */
package ad.readycache

import ad.request.loader.impl.DefaultTag
import ad.status.AdItem
import ad.status.AdRequest
import app.ad.loader.session.AdLoadManager
import app.ad.loader.state.AbstractAdLoader
import app.ad.nativead.model.AdStatusResult
import ad.mediation.core.loader.logging.logMessage
import app.media.model.DialogCallback
import app.common.strings.encoding.internal.EncodedStrings
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.strings.StringDecoder

/**
 * 预先加载广告loader
 */
class ReadyCacheLoader(
    private val adInfo: AdRequest,
    private val config: AdItem,
    private val callback: DialogCallback<AdStatusResult<AdRequest>>?,
) : AbstractAdLoader(adInfo, config) {

    private val logTag2 = "${EncodedStrings.decode(byteArrayOf(), 48)}${config.adName}]"

    override val context get() = adInfo

    override val slot get() = config

    override val timeout get() = adInfo.timeout

    override val priority get() = adInfo.priority

    override fun onLoadResult(status: AdStatus, msg: String) {
        when (status) {
            AdStatus.INIT -> {

            }
            AdStatus.LOAD_START -> {

            }
            AdStatus.LOAD_SUCCESS -> {

            }
            AdStatus.LOAD_FAILED -> {

            }
            // If no adapter is attached yet, a cached ad for this slot is taken from AdPool. When
            // the pool returns null, loadResult becomes false and the message names the slot.
            AdStatus.LOAD_END -> {
                var loadResult = true
                var message = ""
                if (null == adapter) {
                    val adItem = AdPool.instance.acquireAd(config)
                    if (null == adItem) {
                        message = "${StringDecoder.decode(byteArrayOf(), 109)}${config.adName}]"
                        loadResult = false
                    } else {
                        //成功拿到对应广告位广告
                        setAdItem(adItem)
                    }
                }
                logMessage(
                    DefaultTag.instance,
                    logTag2,
                    "${StringDecoder.decode(byteArrayOf(), 236)}$loadResult${StringDecoder.decode(byteArrayOf(), 66)}$message"
                )
                // The callback gets this branch's message rather than msg. The early return stops
                // the forward at the end of the method from sending LOAD_END a second time.
                AdStatus.LOAD_END.toApiStatus()?.run {
                    callback?.accept(AdStatusResult(adInfo, this, message))
                }
                release()
                return
            }
            AdStatus.LOAD_TIMEOUT -> {

            }
            AdStatus.SHOW_START -> {

            }
            AdStatus.SHOW_SUCCESS -> {

            }
            AdStatus.SHOW_FAILED -> {
                release()
            }
            AdStatus.SHOW_END -> {
                release()
            }
            AdStatus.SHOWING -> {
                release()
            }
            AdStatus.CLICKED -> {
                release()
            }
            AdStatus.RELEASED -> {

            }
            else -> {}
        }

        // A status whose toApiStatus is null reaches no one. A null callback drops every status.
        status.toApiStatus()?.run {
            callback?.accept(AdStatusResult(adInfo, this, msg))
        }
    }

    override fun startLoad() {
        // The timer is 60 * 1000 = 60000 ms and is started before the loader is queued.
        startTimer(60 * 1000L)
        AdLoadManager.instance.enqueue(this)
    }

    override fun release() {
        super.release()
    }

}
