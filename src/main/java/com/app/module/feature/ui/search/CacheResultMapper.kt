/*
 * Reduces a cached list of search items to one item: a valid, non-empty list yields its first
 * item, loading yields Loading, and null or anything else yields Empty with a blank SearchItem.
 */
package com.app.module.feature.ui.search

import androidx.arch.core.util.Function
import com.base.lib.common.arch.data.CacheResult
import app.search.fragment.SearchQuery as SearchItem

class CacheResultMapper : Function<CacheResult<List<SearchItem>>?, CacheResult<SearchItem>> {

    override fun apply(result: CacheResult<List<SearchItem>>?): CacheResult<SearchItem> = if (result == null) {
        CacheResult.Empty("", SearchItem())
    } else if (result.isValid() && !result.items.isNullOrEmpty()) {
        // The non-empty check above is what lets the !! here hold.
        CacheResult.Valid(result.items!!.first())
    } else if (result.isLoading()) {
        CacheResult.Loading(SearchItem())
    } else {
        CacheResult.Empty("", SearchItem())
    }
}
