package app.device

import java.util.concurrent.atomic.AtomicBoolean

/** Switches for the device listeners of the live wallpaper. */
object DeviceFlags {
    /** The screen, keyguard and charging listeners are set up while this is on. */
    @JvmField
    val enabledFlag = AtomicBoolean(true)
}
