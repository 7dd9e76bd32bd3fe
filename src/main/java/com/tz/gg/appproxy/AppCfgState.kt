/*
 * Holds an integer state, starting at -1, and reads it through Switches checks: the splash check
 * means running, banner or video means success, and interstitial means failure.
 */
package com.tz.gg.appproxy

import app.host.Switches
import java.util.concurrent.atomic.AtomicInteger

class AppCfgState(private val stateChecker: Switches) : AtomicInteger(-1) {
    val isRunning: Boolean
        get() = stateChecker.isSplashEnabled(get())

    val isSuccess: Boolean
        get() = get().let { stateChecker.isBannerEnabled(it) || stateChecker.isVideoEnabled(it) }

    val isFailure: Boolean
        get() = stateChecker.isInterstitialEnabled(get())

    override fun toByte(): Byte = toInt().toByte()

    override fun toShort(): Short = toInt().toShort()
}
