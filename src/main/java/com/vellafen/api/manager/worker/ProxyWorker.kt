/*
 * Runs a WorkManager background job that creates a ToggleState from a class name in its input
 * data, awaits its result, passes that result to setEnabled, and reports success only when it is
 * true. The companion's schedule methods enqueue one-time work under a unique name equal to the
 * class name, and cancel removes work by that same name. After each run, a toggle that reports
 * itself enabled is scheduled again, so the job repeats until the toggle is disabled or cancelled.
 */
package com.vellafen.api.manager.worker

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.core.common.module.fragment.FragmentTag as LogTag
import app.file.util.AppHolder
import app.media.model.DialogCallback
import app.core.common.module.fragment.FragmentTag
import app.core.sdk.log.util.log
import app.core.common.state.toggle.IgnoringEventConsumer
import app.core.common.state.toggle.ToggleState
import app.util.text.codec.bytes.ByteStringDecoder
import java.util.concurrent.TimeUnit
import o000OO0O.oOOoOOOo.oOo00OoO_2

/**
 * 代理工作mgr
 */
class ProxyWorker constructor(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Stays null unless the toggle path completes; any null result becomes Failure in the
        // final return.
        var result: Result? = null
        // Declared outside the try block so the finally block can decide whether to reschedule.
        var toggle: ToggleState? = null

        try {
            val className = inputData.getString(oOo00OoO_2.oOOooOo0(byteArrayOf(), 250))
            if (className.isNullOrEmpty()) {
                FragmentTag.instance.log(ByteStringDecoder.decode(byteArrayOf(), 67), oOo00OoO_2.oOOooOo0(byteArrayOf(), 169))
                return Result.Failure()
            } else {
                // An unknown class name makes forName throw. The catch block swallows the
                // exception, and because toggle is still null, the job returns Failure without
                // rescheduling.
                val javaClazz = Class.forName(className)
                if (!ToggleState::class.java.isAssignableFrom(javaClazz)) {
                    LogTag.instance.log(ByteStringDecoder.decode(byteArrayOf(), 129), oOo00OoO_2.oOOooOo0(byteArrayOf(), 118) + javaClazz + oOo00OoO_2.oOOooOo0(byteArrayOf(), 33))
                    return Result.Failure()
                } else {
                    // newInstance needs an accessible no-argument constructor; otherwise it throws
                    // into the catch block.
                    toggle = javaClazz.newInstance() as? ToggleState
                    if (toggle == null) {
                        FragmentTag.instance.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 66), ByteStringDecoder.decode(byteArrayOf(), 80))
                        return Result.Failure()
                    }
                    val isEnabled: Boolean = toggle.awaitResult()
                    LogTag.instance.log(ByteStringDecoder.decode(byteArrayOf(), 89), oOo00OoO_2.oOOooOo0(byteArrayOf(), 12) + isEnabled)
                    toggle.setEnabled(isEnabled)
                    result = if (isEnabled) Result.Success() else Result.Failure()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            if (toggle != null && toggle.isEnabled()) {
                val level = toggle.getLevel(true)
                schedule(toggle::class.java, toggle.getTimeout(level) + 1)
            }
        }
        return result ?: Result.Failure()
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 199)
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 165)
        }

        fun schedule(clazz: Class<out ToggleState>, delay: Long) {
            // Passes IgnoringEventConsumer.INSTANCE as the block that configures constraints.
            schedule(clazz, delay, IgnoringEventConsumer.INSTANCE)
        }

        @SuppressLint("EnqueueWork", "RestrictedApi")
        fun schedule(clazz: Class<out ToggleState>, delay: Long, block: DialogCallback<Constraints.Builder>) {
            val constraintsBuilder = Constraints.Builder()
            // The caller's block fills in the builder before build is called, so it decides every
            // constraint on the request.
            block.accept(constraintsBuilder)
            val constraints = constraintsBuilder.build()
            val clazzName = clazz.name
            FragmentTag.instance.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 4), oOo00OoO_2.oOOooOo0(byteArrayOf(), 4) + clazzName + oOo00OoO_2.oOOooOo0(byteArrayOf(), 88) + delay)
            val tags: MutableMap<String, String> = HashMap()
            // The class name is the only input value the worker receives.
            tags[ByteStringDecoder.decode(byteArrayOf(), 200)] = clazzName
            val tagData = Data(tags)
            // Validates the serialized size of the input data
            Data.toByteArrayInternal(tagData)
            val builder = OneTimeWorkRequest.Builder(ProxyWorker::class.java)
            builder.setConstraints(constraints)
            builder.setInitialDelay(delay, TimeUnit.MILLISECONDS)
            // 1e4 seconds gives a 10,000-second starting backoff, which grows exponentially when
            // the work is retried.
            builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1e4.toLong(), TimeUnit.SECONDS)
            builder.setInputData(tagData)
            val request = builder.build()
            // Because the unique name is the class name, each toggle class has at most one request
            // under that name; ExistingWorkPolicy.REPLACE makes a new request supersede the
            // existing one.
            WorkManager.getInstance(AppHolder.application).enqueueUniqueWork(clazzName, ExistingWorkPolicy.REPLACE, request)
        }

        /**
         * 取消触发
         */
        fun cancel(clazz: Class<out ToggleState>) {
            // Uses the same unique name as schedule, so this cancels whatever schedule enqueued
            // for this class.
            val clazzName = clazz.name
            FragmentTag.instance.log(ByteStringDecoder.decode(byteArrayOf(), 38), oOo00OoO_2.oOOooOo0(byteArrayOf(), 170) + clazzName)
            val impl = WorkManager.getInstance(AppHolder.application)
            impl.cancelUniqueWork(clazzName)
        }
    }
}
