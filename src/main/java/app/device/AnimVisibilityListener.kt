/*
 * Passes each keyguard visibility change to the router's background checker, and stops keyguard
 * monitoring once the lock screen is hidden.
 */
package app.device

import app.bridge.impl.RouterHolder
import app.core.util.device.KeyguardMonitor

/**
 * 锁屏可见性监听
 */
class AnimVisibilityListener : KeyguardMonitor.KeyguardListener {

    companion object {
        init {
            support.strings.StringDecoder.decode(byteArrayOf(), 193)
        }
    }

    /**
     * 锁屏状态更改
     *
     * @param isShow 是否在显示锁屏
     */
    override fun onKeyguardChanged(isShow: Boolean) {
        // Does nothing when no background checker is set.
        RouterHolder.get().backgroundChecker?.onChanged(isShow)
        // 当锁屏隐藏
        if (!isShow) {
            // Monitoring stays off until a screen-on event in AnimStateListener registers the
            // holder again.
            KeyguardMonitor.KeyguardHolder.unregister()
        }
    }
}
