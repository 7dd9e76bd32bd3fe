package app.env.feature.check

import app.bootstrap.AppBootstrap

/** Features run once the user agreed to the terms. */
object FeatureSwitch {

    @JvmStatic
    fun isEnabled(): Boolean = AppBootstrap.isAgreed()
}
