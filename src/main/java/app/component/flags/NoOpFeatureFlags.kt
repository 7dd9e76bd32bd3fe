/*
 * Feature switches that report every feature as disabled, whatever flag value is passed in.
 */
package app.component.flags

import app.host.Switches

class NoOpFeatureFlags : Switches {
    override fun isBannerEnabled(flag: Int): Boolean = false

    override fun isSplashEnabled(flag: Int): Boolean = false

    override fun isVideoEnabled(flag: Int): Boolean = false

    override fun isInterstitialEnabled(flag: Int): Boolean = false
}
