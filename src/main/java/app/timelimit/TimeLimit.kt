/*
 * Decides whether the time-limited feature stays enabled, and publishes the answer through
 * stateLiveData and preferences. updateState is the entry point, called by the observers and the
 * worker. It checks the bootstrap flag, the active flag and a stored blocked flag before it
 * compares expiryTime with the clock. A stored expiry and a stored blocked result let repeat calls
 * skip the clock check until expiryTime changes. The outcome overwrites active, so once the
 * feature is disabled, later calls keep it disabled.
 */
package app.timelimit

import app.base.core.time.AppClock
import app.base.log.LogFactory as Logger
import com.core.base.tools.storage.prefs.PreferenceStore as Prefs
import app.bootstrap.AppBootstrap
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.api.manager.worker.ProxyWorker
import androidx.lifecycle.MutableLiveData
import o000OO0O.oOOoOOOo.oOo00OoO_2

object TimeLimit {
    val logPrefix: String

    init {
        // each byte is stored xor-chained with the one before it
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (196 xor bytes[0].toInt()).toByte()
        logPrefix = String(bytes, Charsets.UTF_8)
    }

    // negative while no expiry time is set
    var expiryTime = -1L
    val stateLiveData = MutableLiveData<Boolean>(true)
    /**
     * This starts from the persisted enabled flag. Once updateState sets it to false, every later
     * call returns false.
     */
    var active = Prefs.instance.getBoolean(TimeKeys.enabledKey, true)

    /**
     * Returns true when blocked, that is when expiryTime is 0 or no time is left. For example,
     * expiry 5000 and clock 1000 leave 4000 ms, so the result is not blocked and TimeABWorker is
     * scheduled for 4000 ms. The result is persisted under stateKey.
     */
    fun checkTimeRemaining(): Boolean {
        var blocked = true
        if (expiryTime != 0L) {
            val currentTime = AppClock.get().currentTimeMillis()
            val remainingTime = expiryTime - currentTime

            Logger.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 22) + currentTime + ByteStringDecoder.decode(byteArrayOf(), 50) + expiryTime)

            if (remainingTime > 0) {
                ProxyWorker.schedule(TimeABWorker::class.java, remainingTime)
            }

            if (remainingTime > 0) {
                blocked = false
            }
        }

        Logger.log(logPrefix + ByteStringDecoder.decode(byteArrayOf(), 51) + blocked + ByteStringDecoder.decode(byteArrayOf(), 21) + expiryTime + "]")

        Prefs.instance.putBoolean(TimeKeys.stateKey, blocked)

        return blocked
    }

    /**
     * Synchronized so that concurrent callers do not interleave their reads and writes of active
     * and the preferences.
     */
    @Synchronized
    fun updateState() {
        // A set bootstrap flag or an earlier disable takes priority over every other check.
        val enabled = if (AppBootstrap.isFlagEnabled() || !active) {
            false
        } else if (Prefs.instance.getBoolean(TimeKeys.blockedKey, false)) {
            Logger.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 121))

            false
        } else {
            // A negative expiryTime means no expiry has been set yet. It counts as not blocked, so
            // the feature stays enabled.
            val blockedDueToTime = if (expiryTime < 0) {
                Logger.log(logPrefix + ByteStringDecoder.decode(byteArrayOf(), 26) + expiryTime + "]")

                false
            } else {
                val storedExpireTimestamp = Prefs.instance.getLong(TimeKeys.expireKey, -1)

                // A changed expiry is stored first and then checked against the clock.
                if (storedExpireTimestamp != expiryTime) {
                    Prefs.instance.putLong(TimeKeys.expireKey, expiryTime)

                    checkTimeRemaining()
                } else {
                    val storedTimeResult = Prefs.instance.getLong(TimeKeys.expireKey, -1)

                    if (storedTimeResult != expiryTime) {
                        checkTimeRemaining()
                    } else {
                        // A stored blocked result is trusted without reading the clock. Otherwise
                        // the clock is checked again.
                        if (Prefs.instance.getBoolean(TimeKeys.stateKey, false)) {
                            Logger.log(ByteStringDecoder.decode(byteArrayOf(), 146))

                            true
                        } else {
                            checkTimeRemaining()
                        }
                    }
                }
            }

            // enabled is the inverse of the blocked result.
            !blockedDueToTime
        }

        Logger.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 149) + enabled)

        Prefs.instance.putBoolean(TimeKeys.enabledKey, enabled)
        active = enabled

        // Setting value requires the main thread, so updateState must be called from it.
        stateLiveData.value = enabled
    }
}
