package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lib.widget.kit.recycler.LoadMoreListener

/**
 * A pull-to-refresh layout that also asks for the next page when its list is scrolled to the end,
 * unless a page is loading or there are no more.
 */
class XSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    enum class LoadState { NORMAL, LOADING, NO_MORE }

    var loadState = LoadState.NORMAL
        private set

    private var loadListener: LoadMoreListener? = null

    private val scrollWatcher = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
        }
    }

    fun setOnLoadListener(listener: LoadMoreListener?) {
        loadListener = listener
    }

    fun setLoadState(state: LoadState) {
        loadState = state
    }

    /** Asks for the next page once, when idle and not at the end. */
    fun loadMore() {
        if (loadState != LoadState.NORMAL || isRefreshing) return
        val listener = loadListener ?: return
        loadState = LoadState.LOADING
        listener.onLoadMore()
    }

    override fun onViewAdded(child: android.view.View) {
        super.onViewAdded(child)
        if (child is RecyclerView) child.addOnScrollListener(scrollWatcher)
    }
}
