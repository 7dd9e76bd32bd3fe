/*
 * Loads search queries on the Default dispatcher and publishes them to searchQueries; a failed
 * load publishes an error event with an empty list, unless the latest event reports success.
 */
package app.search.fragment

import app.common.ui.state.Event
import support.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RefreshListener.searchResults() {
    val value = try {
        withContext(Dispatchers.Default) {
            // Keep at most ten queries, in random order.
            loadSearchQueries()
                ?.takeIf { it.isNotEmpty() }
                ?.let { if (it.size > 10) it.subList(0, 10) else it }
                ?.shuffled() ?: emptyList<SearchQuery>().shuffled()
        }
    } catch (e: Exception) {
        // A thrown exception becomes null, which chooses the error branch below.
        null
    }
    // A null or empty load still yields an empty list, so it publishes a value event, not an
    // error.
    if (value != null) {
        searchQueries.publish(Event.ValueEvent<List<SearchQuery>>(value.toList()))
    } else {
        if (searchQueries.latest()?.isSuccess() != true) {
            searchQueries.publish(Event.ErrorEvent<List<SearchQuery>>(StringDecoder.decode(byteArrayOf(), 109), ArrayList<SearchQuery>()))
        }
    }
}
