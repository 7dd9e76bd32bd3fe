/*
 * Contract for one loading stage: it exposes the slot, priority and timeout, accepts an adapter,
 * receives status changes and starts loading.
 */
package app.ad.loader.state

import ad.status.AdItem
import ad.event.log.NativeAdAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告环节状态监听接口
 */
interface AdLoadListener {
    val slot: AdItem
    val priority: Int
    val timeout: Int
    fun setAdItem(adapter: NativeAdAdapter?)
    fun onStatusChanged(status: AdStatus, message: String = "")
    fun startLoad()
}
