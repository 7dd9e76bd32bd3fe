/*
 * Runs once per scheduled wake-up as a WorkManager worker that keeps a persisted day counter and
 * reschedules itself. startWork launches an IO coroutine that loads the saved count, increments it
 * only when the current time is past 01:00:01 on the day after the stored timestamp, and starts
 * the count at 1 when nothing usable is stored. It then completes the future with success and asks
 * AliveWorkScheduler to run again at 01:00:01 tomorrow.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import app.bootstrap.EventDispatcher
import app.alive.scheduler.AliveWorkScheduler
import app.base.log.LogFactory as FlowCollectors
import app.base.log.LogFactory.HomeTracker as TrackEvent
import core.sdk.common.base.store.prefs.AliveStore
import app.util.text.codec.bytes.ByteStringDecoder as ByteStringCodec
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.strings.cipher.StringCipher
import kotlinx.coroutines.Dispatchers

internal class AppAliveWork(context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {
    companion object {
        // Each byte is chained by XOR with the previous one; the first is keyed.
        val TAG: String = run {
            val bytes = byteArrayOf()
            // The loop walks from the end so that each byte is XORed with its predecessor before
            // that predecessor is itself changed.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (29 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }

        private val STORAGE_KEY: String = run {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (187 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }

        val logTag get() = TAG

        /**
         * This is a getter, so each access calls forTag(TAG) again.
         */
        private val logger: TrackEvent
            get() = FlowCollectors.forTag(TAG)

    }

    /**
     * CallbackToFutureAdapter bridges the coroutine to the ListenableFuture that WorkManager
     * expects. The future resolves once the counter step finishes.
     */
    override fun startWork(): ListenableFuture<Result> {

        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch(Dispatchers.IO) {
                logger.info(StringCipher.decode(byteArrayOf(), 249))
                val savedCount = AliveStore.load(STORAGE_KEY)
                val now = Calendar.getInstance()
                // A stored count of 0 is handled the same as no record, which resets the count to
                // 1.
                if (savedCount != null && savedCount.count != 0) {
                    val savedDate = Calendar.getInstance().apply {
                        timeInMillis = savedCount.timestamp
                    }
                    // For example, a timestamp of 10 March 15:30 gives a trigger of 11 March
                    // 01:00:01.
                    val triggerDate = Calendar.getInstance().apply {
                        timeInMillis = savedCount.timestamp
                        add(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.HOUR_OF_DAY, 1)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 1)
                        set(Calendar.MILLISECOND, 0)
                    }
                    logger.debug(AliveWorkScheduler.formatTime(savedDate) + ByteStringCodec.decode(byteArrayOf(), 252) + AliveWorkScheduler.formatTime(triggerDate) + StringCipher.decode(byteArrayOf(), 147) + AliveWorkScheduler.formatTime(now))
                    // after() is strict, so a run at exactly the trigger instant takes the warning
                    // branch and keeps the count.
                    if (now.after(triggerDate)) {
                        logger.info(ByteStringCodec.decode(byteArrayOf(), 162) + savedCount.count + StringCipher.decode(byteArrayOf(), 154) + (savedCount.count + 1) + ")")
                        EventDispatcher.log(StringCipher.decode(byteArrayOf(), 157))
                        AliveStore.save(STORAGE_KEY, savedCount.count + 1)
                    } else {
                        logger.warn(ByteStringCodec.decode(byteArrayOf(), 105) + savedCount.count + ")")
                    }
                } else {
                    // The count is logged as null when there is no record and as 0 when the record
                    // holds zero.
                    logger.info(StringCipher.decode(byteArrayOf(), 94) + savedCount?.count + ')')
                    EventDispatcher.log(ByteStringCodec.decode(byteArrayOf(), 26))
                    AliveStore.save(STORAGE_KEY, 1)
                }
                // Success is reported before rescheduling, so the next run's setup does not affect
                // this result.
                completer.set(Result.Success())

                // Next run: tomorrow at 01:00:01
                val nextMinDate = Calendar.getInstance().apply {
                    set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 1, 0, 1)
                    add(Calendar.DAY_OF_MONTH, 1)
                }
                // For a run at 22:30:00, this gives 9,001,000 ms.
                val nextRemind = nextMinDate.timeInMillis - System.currentTimeMillis()
                logger.info(StringCipher.decode(byteArrayOf(), 234) + AliveWorkScheduler.formatTime(nextMinDate) +
                    ByteStringCodec.decode(byteArrayOf(), 88) +
                    (nextRemind / 1000 / 60 / 60).toString() +
                    ":" +
                    (nextRemind / 1000 / 60 - (nextRemind / 1000 / 60 / 60 * 60)).toString() +
                    ":" +
                    (nextRemind / 1000 - (nextRemind / 1000 / 60 * 60)).toString() +
                    ")"
                )
                // The delay is passed in whole seconds, for example 9001.
                AliveWorkScheduler.schedule(nextRemind / 1000)
            }
            // The value returned here serves only as the future's debug label.
            TAG
        }
    }
}
