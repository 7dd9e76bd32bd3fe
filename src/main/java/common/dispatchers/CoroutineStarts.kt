package common.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the scene steps run on. */
object CoroutineStarts {
    val IO: CoroutineDispatcher get() = Dispatchers.IO
}
