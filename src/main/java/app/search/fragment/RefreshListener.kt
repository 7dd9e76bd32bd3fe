package app.search.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.ui.state.Event
import app.search.SearchingActivity
import com.app.module.feature.ui.search.SearchViewModel
import support.live.Emitter

/** The search page's view model: the typed query and the suggested queries (the hot words). */
class RefreshListener : SearchViewModel() {

    /** The search box's text; a search sets it to its keyword. */
    val queryText: MutableLiveData<CharSequence> get() = searchKeywordEvent

    val searchQueries = Emitter<Event<List<SearchQuery>>>()

    val events: LiveData<Event<List<SearchQuery>>> get() = searchQueries

    suspend fun load() = searchResults()

    suspend fun loadSearchQueries(): List<SearchQuery>? = getDefaultKeywords()

    fun search(query: String, host: SearchingActivity) = onSearch(query, host)
}
