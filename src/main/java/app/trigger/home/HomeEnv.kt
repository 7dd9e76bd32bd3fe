/*
 * Gathers the checks that gate the home trigger: a minimum interval since a pending activity
 * timestamp, a daily show limit and a wait after install. The interval comes from the loaded
 * config and is tested by ElapsedPredicate. The count and install checks go through one
 * CountLimitRecorder, which HomeEnvFactory builds on first use with the storage keys declared
 * here.
 */
package app.trigger.home

import app.base.log.LogFactory.HomeTracker as Logger
import lib.base.core.text.codec.InPlaceDecoder as StringDecoder
import app.bootstrap.ActivityCounter
import app.bootstrap.AppBootstrap
import app.config.model.ConfigStore
import app.deeplink.logging.LogProvider
import app.deeplink.pool.CountLimitRecorder
import app.util.text.CharsetStringDecoder
import kotlinx.coroutines.rx3.await

object HomeEnv {
    @JvmField
    val ENV_KEY_A = ByteArray(0).let {
        StringDecoder.decodeInPlace(it, 52)
        String(it, Charsets.UTF_8)
    }
    @JvmField
    val ENV_KEY_B = ByteArray(0).let { CharsetStringDecoder.decode(it, 40, it, Charsets.UTF_8) }
    @JvmField
    val ENV_KEY_C = StringDecoder.nextString()
    @JvmField
    val ENV_KEY_D = ByteArray(0).let { CharsetStringDecoder.decode(it, 30, it, Charsets.UTF_8) }

    /**
     * Built only on the first read of tracker, not when HomeEnv loads.
     */
    private val lazyTracker: Lazy<CountLimitRecorder> = lazy(HomeEnvFactory)

    val tracker: CountLimitRecorder get() = lazyTracker.value

    fun logger(): Logger = LogProvider.obtainLogger()

    suspend fun isHomeDelayPassed(): Boolean {
        val cfg = ConfigStore.instance.loadConfig()?.thirdCfg
        // A missing config or interval becomes -1, so it takes the early return below.
        val limit = cfg?.intervalSeconds ?: -1L
        // Without a positive interval there is nothing to wait for.
        if (limit <= 0L) {
            val log = logger()
            val bytes = byteArrayOf()
            // Decodes the message in place, last byte first.
            for (index in bytes.size - 1 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 167).toByte()
            log.log(String(bytes, Charsets.UTF_8))
            return true
        }
        // An elapsed gap above the limit counts as passed, and so does any error from the
        // timestamp source.
        return ActivityCounter.pending()
            .map(ElapsedPredicate(limit))
            .onErrorReturnItem(true)
            .await()
    }

    /**
     * True once the recorder no longer allows another show today.
     */
    suspend fun isDailyLimited(): Boolean = !tracker.isDailyShowCountAllow()

    // the wait after install
    suspend fun isHomeAllowed(): Boolean = tracker.isEnabledAfterInstall()

    val dailyChecker: DailyChecker get() = DailyChecker(tracker)
}
