/*
 * Decides whether to enqueue the alive worker again once the lookup of its unique work has
 * finished. It runs as the listener that AliveWorkScheduler.scheduleAliveCheck attaches to that
 * lookup.
 */
package app.alive.scheduler

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.wk.AppAliveWork as AliveStWork
import app.bootstrap.AppBootstrap
import o000OO0O.oOOoOOOo.oOo00OoO_2

// Enqueues AliveStWork again unless its current work is still unfinished
class CheckRunnable(
    val future: ListenableFuture<List<WorkInfo>>,
    val delaySeconds: Long,
    val workManager: WorkManager
) : Runnable {

    override fun run() {
        var info: WorkInfo? = null
        try {
            // The listener fires only after the future completes, so this get returns without
            // waiting.
            val workInfos = future.get()
            if (workInfos != null) {
                // Only the first WorkInfo under the name is examined.
                info = workInfos.firstOrNull() as WorkInfo?
            }
        } catch (e: Throwable) {
            // a failed lookup is treated like no existing work
        }
        if (info != null) {
            val state = info.state
            // Work that is enqueued, running or blocked is left alone, and nothing new is
            // scheduled.
            if (!state.isFinished) {
                AppBootstrap.instance.logger
                    .debug(AliveStWork.logTag + support.strings.StringDecoder.decode(byteArrayOf(), 219))
                return
            }
        }
        val request = with(AliveWorkScheduler) {
            OneTimeWorkRequest.Builder(AliveStWork::class.java)
                .applyConstraintsAndDelay(delaySeconds)
        }
            .setConstraints(Constraints.NONE)
            .build()
        workManager.enqueueUniqueWork(AliveStWork.logTag, ExistingWorkPolicy.REPLACE, request)
        AppBootstrap.instance.logger
            .info(oOo00OoO_2.oOOooOo0(byteArrayOf(), 185) + delaySeconds + support.strings.StringDecoder.decode(
                byteArrayOf(),
                10))
    }

}
