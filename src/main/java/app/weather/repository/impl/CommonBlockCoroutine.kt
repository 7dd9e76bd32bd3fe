package app.weather.repository.impl

import app.common.ui.state.Event
import app.weather.result.BlockResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * emits the data only if the result is successful and has data, else sends nothing
 * */

suspend fun <T> FlowCollector<Event.ValueEvent<T>>.commonBlock (
        block: suspend () -> BlockResult<T>
) {
    val res = block.invoke()
        // Failed or empty results emit nothing, so collectors see no value.
        if (res.isSuccess && res.hasData) {
            // Throws if hasData is true while data is null.
            emit(Event.ValueEvent(res.data!!))
        }
}
