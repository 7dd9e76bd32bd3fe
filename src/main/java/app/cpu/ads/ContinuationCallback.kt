package app.cpu.ads

import app.media.model.DialogCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes [continuation] with the value it is given. */
internal class ContinuationCallback<T>(private val continuation: Continuation<T>) : DialogCallback<T> {
    override fun accept(t: T) {
        continuation.resume(t)
    }
}
