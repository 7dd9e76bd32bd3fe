/*
 * Adds keyguard monitoring while the screen is on and removes it when the screen turns off, by
 * registering or unregistering the keyguard holder on each screen-state callback.
 */
package app.device

import app.bridge.impl.RouterHolder
import app.core.util.device.KeyguardMonitor
import app.core.util.device.ScreenMonitor

/**
 * 锁屏监听
 */
class AnimStateListener() : ScreenMonitor.ScreenListener {

    companion object {
        init {
            support.strings.StringDecoder.decode(byteArrayOf(), 185)
        }
    }

    /**
     * 屏幕状态更改
     *
     * @param screenOn 是否亮屏
     */
    override fun onScreenChanged(screenOn: Boolean) {
        // 背景检查器
        val checker = RouterHolder.get().backgroundChecker
        // Keyguard callbacks are wanted only while the screen is lit, so a screen-off event always
        // drops the registration.
        if (screenOn) {
            // 设置监听
            KeyguardMonitor.KeyguardHolder.register()
        } else {
            // 取消监听
            KeyguardMonitor.KeyguardHolder.unregister()
        }
    }
}
