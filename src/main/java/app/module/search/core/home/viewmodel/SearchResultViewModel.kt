package app.module.search.core.home.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/** The search result page's state: the hot word shown when no search key is given. */
class SearchResultViewModel : ViewModel() {
    @JvmField
    val keyword = ObservableField<CharSequence>()
}
