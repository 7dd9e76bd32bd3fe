/*
 * Supplies HomeEnv's lazy tracker with a recorder built from the config limits, HomeEnv's storage
 * keys and its logger.
 */
package app.trigger.home

import app.deeplink.pool.CountLimitRecorder
import kotlin.jvm.internal.Lambda

object HomeEnvFactory : Lambda<CountLimitRecorder>(0), Function0<CountLimitRecorder> {
    override fun invoke(): CountLimitRecorder =
        CountLimitRecorder(HomeConfigSource(), HomeEnvKeys(), HomeEnv.logger())
}
