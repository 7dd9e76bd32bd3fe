/*
 * Schedules one-time WorkManager runs of the alive worker under a unique name, either directly or
 * after checking what is already queued under that name. Both entry points do nothing while
 * scheduled is true. Requests are built through applyConstraintsAndDelay, and the check path
 * passes its result to CheckRunnable on an executor backed by the RxJava io scheduler.
 */
package app.alive.scheduler

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.tz.gg.appproxy.wk.AppAliveWork as AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import app.base.di.AppComponentHolder
import app.bootstrap.AppBootstrap
import app.proxy.core.executor.SchedulerExecutor
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import o000OO0O.oOOoOOOo.oOo00OoO_2

object AliveWorkScheduler {
    /**
     * Public guard flag read by schedule and scheduleAliveCheck; while it is true, neither one
     * enqueues anything.
     */
    @JvmField
    var scheduled = false
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context

    // Distance to the current second of the minute; the target itself when it is the current second
    @JvmStatic
    fun delayFromNow(targetSecond: Int): Int {
        val current = Calendar.getInstance().get(Calendar.SECOND)
        val delta = targetSecond - current
        // This is a plain difference, not wrapped around the minute: target 30 at second 10 gives
        // 20, and target 10 at second 50 gives 40.
        val absDelta = abs(delta)
        return if (absDelta > 0) absDelta else targetSecond
    }

    @JvmStatic
    fun formatTime(calendar: Calendar): String {
        // Calendar months are zero-based, hence the +1; no field is zero-padded, so minute 7
        // prints as 7.
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(
            Calendar.DAY_OF_MONTH)} ${calendar.get(Calendar.HOUR_OF_DAY)}:${calendar.get(Calendar.MINUTE)}:${calendar.get(
            Calendar.SECOND)}"
    }

    fun schedule(delaySeconds: Long) {
        if (scheduled) return
        val workManager = WorkManager.getInstance(context)
        val request = OneTimeWorkRequest.Builder(AppAliveWork::class.java)
            .applyConstraintsAndDelay(delaySeconds)
            .build()
        // REPLACE cancels any unfinished work under the same unique name, so repeated calls leave
        // one pending request.
        workManager.enqueueUniqueWork(AppAliveWork.TAG, ExistingWorkPolicy.REPLACE, request)
        AppBootstrap.instance.logger
            .info(oOo00OoO_2.oOOooOo0(byteArrayOf(), 222) + delaySeconds + oOo00OoO_2.oOOooOo0(byteArrayOf(), 126))
    }

    fun scheduleAliveCheck(delaySeconds: Long) {
        if (scheduled) return
        val workManager = WorkManager.getInstance(context)
        val future = workManager.getWorkInfosForUniqueWork(AliveStWork.logTag)
        future.addListener(
            CheckRunnable(future, delaySeconds, workManager),
            SchedulerExecutor(io.reactivex.rxjava3.schedulers.Schedulers.io())
        )
    }

    fun OneTimeWorkRequest.Builder.applyConstraintsAndDelay(delaySeconds: Long): OneTimeWorkRequest.Builder {
        val builder = this
        // Requires a connected network and retries with linear backoff based on 15 seconds.
        builder.setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        ).setBackoffCriteria(
            BackoffPolicy.LINEAR, 15, TimeUnit.SECONDS
        )
        // A zero or negative delay adds no initial delay, so the work can start once its
        // constraints are met.
        if (delaySeconds > 0) {
            builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }
        return builder
    }

}
