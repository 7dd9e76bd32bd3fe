package lib.widget.kit.recycler

/** Called when a list is scrolled to its end and wants its next page. */
fun interface LoadMoreListener {
    fun onLoadMore()
}
