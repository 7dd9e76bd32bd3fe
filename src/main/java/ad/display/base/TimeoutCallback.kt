/*
 * Runs at most one cancellable timer per instance through the shared timerJob field. startTimer
 * cancels any earlier job and, for a positive duration, launches a main-thread coroutine that
 * waits and then calls the subclass's onTimeout. cancelTimer cancels and clears the job.
 * setTimeout, setStartTime and removeTimer forward to these two methods.
 */
package ad.display.base

import app.util.text.codec.bytes.ByteStringDecoder
import ad.request.loader.impl.DefaultTag as TaggedLogger
import ad.mediation.core.loader.logging.printLog as debug

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import support.strings.StringDecoder

/**
 * 带超时计时的回调基类。
 */
abstract class TimeoutCallback {

    /** 当前的计时任务。 */
    var timerJob: Job? = null

    /**
     * 启动超时计时。
     * @param timeout 超时时长（毫秒）。
     */
    fun startTimer(timeout: Long) {
        // Log
        TaggedLogger.debug(StringDecoder.decode(byteArrayOf(), 158), ByteStringDecoder.decode(byteArrayOf(), 204) + timeout)
        // 撤回上一个定时器。
        timerJob?.cancel()
        // 时长不大于 0 时不计时。
        if (timeout <= 0) return
        // 在主线程等待超时后回调。
        val timerBlock: suspend () -> Unit = {
            delay(timeout)
            TaggedLogger.debug(ByteStringDecoder.decode(byteArrayOf(), 127), ByteStringDecoder.decode(byteArrayOf(), 114))
            onTimeout()
        }
        // The GlobalScope job stops only through cancel. For example, startTimer(3000) followed by
        // startTimer(5000) one second later cancels the first job, so onTimeout fires once, about
        // six seconds after the first call.
        timerJob = GlobalScope.launch(Dispatchers.Main) { timerBlock() }
    }

    /** 取消定时器。 */
    fun cancelTimer() {
        // 未在计时则直接返回。
        if (timerJob == null) return
        // Log
        TaggedLogger.debug(StringDecoder.decode(byteArrayOf(), 199), ByteStringDecoder.decode(byteArrayOf(), 114))
        // 撤回上一个定时器。
        timerJob?.cancel()
        // Clearing the field makes a repeated cancelTimer return early. startTimer with a timeout
        // of 0 or less leaves the cancelled job in the field, so a later cancelTimer still logs.
        timerJob = null
    }

    /** 超时回调。 */
    abstract fun onTimeout()

    /** The names the loaders use: a timeout in milliseconds starts the timer. */
    fun setTimeout(timeout: Long) = startTimer(timeout)

    /**
     * Like setTimeout, this starts the timer and cancels any earlier one.
     */
    fun setStartTime(timeout: Long) = startTimer(timeout)

    /**
     * This only forwards to cancelTimer.
     */
    fun removeTimer() = cancelTimer()

    // -- 静态
    private companion object {
        // Because the companion is private, only this class can read the value.
        val TAG: String = ByteStringDecoder.decode(byteArrayOf(), 160)
    }
}
