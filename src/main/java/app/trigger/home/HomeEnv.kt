package app.trigger.home

import app.base.log.LogFactory.Logger
import support.strings.StringDecoder
import app.bootstrap.AppBootstrap
import app.config.model.ConfigStore
import app.deeplink.logging.LogProvider
import app.deeplink.pool.CountLimitRecorder
import app.util.text.CharsetStringDecoder
import o0OO0oO.oo0oOo0.oo0oOo0.o000000.oOO0OOOO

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

    private val lazyTracker: Lazy<CountLimitRecorder> = lazy(HomeEnvFactory)

    val tracker: CountLimitRecorder get() = lazyTracker.value

    fun logger(): Logger = LogProvider.obtainLogger()

    suspend fun isHomeDelayPassed(): Boolean {
        val cfg = ConfigStore.instance.loadConfig()?.thirdCfg
        val limit = cfg?.intervalSeconds ?: -1L
        // Without a positive interval there is nothing to wait for.
        if (limit <= 0L) {
            val log = logger()
            val bytes = byteArrayOf()
            // Decodes the message in place, last byte first.
            for (index in 22 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 167).toByte()
            log.log(String(bytes, Charsets.UTF_8))
            return true
        }
        return AppBootstrap.getStoredLong()
            .ooO0Oooo(ElapsedPredicate(limit))
            .o0Oo0oo(true)
            .oOO0OOOO()
    }

    suspend fun isDailyLimited(): Boolean = !tracker.isDailyShowCountAllow()
}
