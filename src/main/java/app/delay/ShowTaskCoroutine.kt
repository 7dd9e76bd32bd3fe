/*
 * Runs the current navigator entry's conditions one at a time, posting the list and per-step
 * progress to the view model. It then waits for ad loading inside one shared 8000 ms budget. If
 * there are no conditions, it only waits two seconds. Each return path ends by passing true to the
 * callback.
 */
package app.delay

import app.base.log.LogFactory as EngineFactory
import app.media.model.DialogCallback
import kotlin.text.Charsets
import kotlinx.coroutines.delay

suspend fun showTaskCoroutine(
    viewModel: PopupScenesViewModel,
    callback: DialogCallback<Boolean>
) {
    // The safe call gives null when the navigator has no current entry, and that case is handled
    // like an empty list.
    val conditions = viewModel.requireNavigator().getCurrent()?.conditions
    if (conditions == null || conditions.isEmpty()) {
        delay(2000L)
        callback.accept(true)
        return
    }
    // The clock starts before the list is posted, so the 8000 ms budget covers posting and every
    // check.
    val startTime = System.currentTimeMillis()
    viewModel.messageQueue.post(conditions)

    for (index in conditions.indices) {
        val task = conditions[index]
        task.priority = 2

        viewModel.counter.post(index)
        task.check()

        task.priority = 3
        // The index is posted again after each check except the last, so three conditions post 0,
        // 0, 1, 1, 2.
        if (index < conditions.size - 1) {
            viewModel.counter.post(index)
        }
    }

    val elapsed = System.currentTimeMillis() - startTime
    // Once the checks use up the budget, the ad wait is skipped.
    if(elapsed>8000L){
        callback.accept(true)
        return
    }
    val waitLogger = EngineFactory.createLogger()
    // XOR-chained log text, decoded at runtime
    val waitBytes = byteArrayOf()
    for (i in (if (waitBytes.isEmpty()) IntRange.EMPTY else 18 downTo 1)) {
        waitBytes[i] = (waitBytes[i].toInt() xor waitBytes[i - 1].toInt()).toByte()
    }
    if (waitBytes.isNotEmpty()) waitBytes[0] = (waitBytes[0].toInt() xor 192).toByte()
    waitLogger.log("${PopupScenesViewModel.logTag} ${String(waitBytes, Charsets.UTF_8)}")

    // For example, checks taking 3000 ms leave 5000 ms. Elapsed is at most 8000 here, so the
    // timeout is never negative.
    val remainingTimeout = 8000L - elapsed
    viewModel.waitAdLoadEnd(remainingTimeout)

    val endLogger = EngineFactory.createLogger()
    // XOR-chained log text, decoded at runtime
    val endBytes = byteArrayOf()
    for (i in (if (endBytes.isEmpty()) IntRange.EMPTY else 16 downTo 1)) {
        endBytes[i] = (endBytes[i].toInt() xor endBytes[i - 1].toInt()).toByte()
    }
    if (endBytes.isNotEmpty()) endBytes[0] = (89 xor endBytes[0].toInt()).toByte()
    endLogger.log("${PopupScenesViewModel.logTag} ${String(endBytes, Charsets.UTF_8)}")
    callback.accept(true)
}
