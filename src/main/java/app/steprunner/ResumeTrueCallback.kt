/*
 * Bridges an Int status callback to a suspended coroutine that expects a Boolean.
 */
package app.steprunner

import kotlin.coroutines.Continuation

/**
 * 无论传入什么值都以 true 恢复协程
 */
class ResumeTrueCallback(private val continuation: Continuation<Boolean>) : (Int) -> Unit {
    override fun invoke(status: Int) {
        continuation.resumeWith(Result.success(true))
    }
}
