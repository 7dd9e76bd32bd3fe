/*
 * Handles each status result of the bottom ad. It logs the result and forwards its status to the
 * fragment's bottomObserver. On status ordinal 3, it sets the bottom container's background to the
 * ad_bottom_background color.
 */
package app.ad.flow3

import android.host.app.R
import app.base.log.LogFactory as Tags
import app.media.model.DialogCallback
import app.ad.nativead.model.AdStatusResult
import app.common.text.LookupStrings

class StatusColorObserver(val fragment: AdFragment) : DialogCallback<AdStatusResult<*>?> {
    override fun accept(obj: AdStatusResult<*>?) {
        Tags.createLogger().log(LookupStrings.decode(byteArrayOf(), 65) + obj)
        val result = obj!!
        fragment.bottomObserver.accept(result.status)
        // AdStatus 序号为 3 时给底部广告容器设置背景色
        when (result.status.ordinal) {
            3 -> {
                fragment.binding.bottomAdContainer.setBackgroundResource(R.color.ad_bottom_background)
            } else -> {}
        }
    }
}
