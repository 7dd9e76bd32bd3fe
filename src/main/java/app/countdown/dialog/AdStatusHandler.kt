/*
 * Acts as a one-argument ad status callback: a successful load logs a decoded message, an error
 * first calls AppInitializer.init() and then logs, and every other status is ignored.
 */
package app.countdown.dialog

import app.bootstrap.EventDispatcher
import app.storage.AppInitializer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告状态回调处理器。
 *
 * 监听广告加载事件，在成功和错误时执行相应操作。
 *
 * @param dialog 金币奖励弹窗 Fragment
 */
class AdStatusHandler(
    private val dialog: GoldRewardDialog
) : Function1<AdStatus, Unit> {
    override fun invoke(status: AdStatus) {
        when (status) {
            AdStatus.AD_LOAD_SUCC -> {
                EventDispatcher.log(support.strings.StringDecoder.decode(byteArrayOf(), 6))
            }

            AdStatus.AD_ERROR -> {
                AppInitializer.init()
                EventDispatcher.log(support.strings.StringDecoder.decode(byteArrayOf(), 10))
            }

            else -> {}
        }
    }
}
