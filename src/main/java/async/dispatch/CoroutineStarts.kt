package async.dispatch

import kotlinx.coroutines.Dispatchers

/** The dispatchers the view models start their work on. */
object CoroutineStarts {
    val io = Dispatchers.IO
}
