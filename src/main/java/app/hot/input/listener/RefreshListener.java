/*
 * Swipe-to-refresh callback that delegates to the fragment's refreshData, the same entry point the
 * retry button uses through RetryClickListener.
 */
package app.hot.input.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ListFragment fragment;

    public RefreshListener(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void  onRefresh () {
        ListFragment presenter = this.fragment;
        ListFragment.Companion companion = ListFragment.Companion;

        presenter.refreshData ();
    }
}
