/*
 * Sends the Boolean received by a dialog callback straight to the waiting coroutine as its result.
 */
package app.launch.steps

import app.media.model.DialogCallback
import kotlin.coroutines.Continuation

internal class ResultForwarder<T>(private val continuation: Continuation<Boolean>) : DialogCallback<Any?> {
    override fun accept(o: Any?) {
        // A non-Boolean argument throws ClassCastException.
        continuation.resumeWith(kotlin.Result.success(o as Boolean))
    }
}
