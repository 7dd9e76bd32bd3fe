package app.search.fragment

/**
 * A search query shown as a selectable item.
 */
class SearchQuery (
        var text: String = "",
)
