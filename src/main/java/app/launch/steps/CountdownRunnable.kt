/*
 * Runnable that resumes a suspended coroutine with true once a shared counter has reached zero or
 * below.
 */
package app.launch.steps

import app.session.PermissionHelper
import support.strings.StringDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

internal class CountdownRunnable(private val counter: AtomicInteger, private val continuation: Continuation<Boolean>) : Runnable {
    override fun run() {
        PermissionHelper.logger.debug(
            StringDecoder.decode(byteArrayOf(), 59) + counter.get()
        )
        // While the counter is still above zero, a run only logs and leaves the coroutine
        // suspended.
        if (counter.get() <= 0) {
            continuation.resumeWith(kotlin.Result.success(true))
        }
    }
}
