/*
 * Starts an account session for a uid. It logs the call and, unless skipValidation is set,
 * requires both the QueryBuilder conditions and AppConfigManager's auto config to be present. It
 * then stores the current time in MMKV, reports true to resultCallback and cancels pendingJob.
 * sessionLazy creates a shared instance lazily on first access.
 */
package app.session

import ad.request.loader.impl.QueryBuilder
import app.account.data.AppConfigManager
import app.base.log.LogFactory as AppLogger
import app.media.model.DialogCallback
import app.store.MmkvStore
import app.util.text.codec.bytes.ByteStringDecoder
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.lazy as lazyInit
import support.strings.StringDecoder

class AccountSession {
    /**
     * This is cleared after a successful start, so each assigned callback receives true at most
     * once.
     */
    var resultCallback: DialogCallback<Boolean>? = null
    var pendingJob: Job? = null

    fun startSession(uid: String, skipValidation: Boolean = false): Boolean {
        val tag = ByteStringDecoder.decode(byteArrayOf(), 136)
        val builder = StringBuilder()
        LogUtil.appendDecoded(byteArrayOf(), 6, builder, uid)
        AppLogger.log(
            tag,
            builder.append(ByteStringDecoder.decode(byteArrayOf(), 47)).append(skipValidation).toString()
        )

        // A missing prerequisite returns false early and leaves resultCallback and pendingJob
        // untouched for a later attempt.
        if (!skipValidation) {
            val isQueryReady = QueryBuilder.getInstance().conditions.get() != null
            if (!isQueryReady) {
                AppLogger.log(
                    StringDecoder.decode(byteArrayOf(), 135),
                    ByteStringDecoder.decode(byteArrayOf(), 176)
                )
                return false
            }

            val isConfigReady = AppConfigManager.getInstance().getAutoConfig() != null
            if (!isConfigReady) {
                AppLogger.log(
                    ByteStringDecoder.decode(byteArrayOf(), 193),
                    ByteStringDecoder.decode(byteArrayOf(), 140)
                )
                return false
            }
        }

        AppLogger.log(StringDecoder.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 46))

        // The stored value is a millisecond timestamp from System.currentTimeMillis().
        MmkvStore.getInstance().kv.encode(StringDecoder.decode(byteArrayOf(), 130), System.currentTimeMillis())

        resultCallback?.accept(true)
        resultCallback = null
        pendingJob?.cancel()
        pendingJob = null
        return true
    }

    companion object {
        val sessionLazy = lazyInit { AccountSession() }

        init {
            ByteStringDecoder.decode(byteArrayOf(), 1)
        }
    }
}
