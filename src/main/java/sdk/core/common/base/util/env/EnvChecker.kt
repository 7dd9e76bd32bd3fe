package sdk.core.common.base.util.env

import app.bootstrap.AppBootstrap

/** Tells the environment the app runs in; checks are skipped in a debug run. */
object EnvChecker {

    enum class Env { RELEASE, DEBUG }

    @JvmStatic
    fun current(): Env = if (AppBootstrap.debug) Env.DEBUG else Env.RELEASE

    @JvmStatic
    fun isBlocked(env: Env): Boolean = env == Env.DEBUG
}
