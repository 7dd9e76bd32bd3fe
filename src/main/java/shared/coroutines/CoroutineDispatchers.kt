package shared.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope the triggers run their checks in. */
object CoroutineDispatchers {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
