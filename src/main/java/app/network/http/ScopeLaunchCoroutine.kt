package app.network.http

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * 安全的协程异步执行. 若出现异常将会被捕获并打印到控制台（印发崩溃的协程不会影响整个APP）
 */
fun CoroutineScope.launchCatching(block: suspend () -> Unit) {
    launch {
        try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}

/** The body [launchCatching] launches: runs [block] and prints what it throws (the second argument is the unused continuation slot). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ScopeLaunchCoroutine(
    block: suspend () -> Unit,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    try {
        block()
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}
