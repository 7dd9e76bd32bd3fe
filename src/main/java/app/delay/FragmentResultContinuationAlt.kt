/*
 * Resumes the coroutine with the second argument as Boolean?; a non-Boolean value makes the cast
 * throw.
 */
package app.delay

import app.media.model.BindCallback
import kotlin.coroutines.Continuation

class FragmentResultContinuationAlt<T, O>(
    val continuation: Continuation<Boolean?>,
) : BindCallback<Any?, Any?> {

    override fun onResult(t: Any?, o: Any?) {
        continuation.resumeWith(Result.success(o as Boolean?))
    }
}
